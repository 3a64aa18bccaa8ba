/*
 * Exposes a banner entry's URL and game id as strings.
 */
package com.melvirix.gamebox.myinterface;

public interface BannerDataInterface {
    String getUrlContent();
    String getGameIdContent();
}
