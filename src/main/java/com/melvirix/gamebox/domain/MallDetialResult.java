/*
 * Holds item details as a list under c; each entry carries name, image, price, quantity and
 * details text, all as strings.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 商城商品详情 */
public class MallDetialResult {
    private String a;
    /**
     * c is a list even though it describes item details, so callers must check it for null or
     * emptiness before reading the first entry.
     */
    private List<CBean> c;

    public String getA() { return a; }
    public List<CBean> getC() { return c; }
    public static class CBean {
        private String name;
        private String image;
        private String price;
        private String quantity;
        private String details;

        public String getName() { return name; }
        public String getImage() { return image; }
        public String getPrice() { return price; }
        public String getQuantity() { return quantity; }
        public String getDetails() { return details; }
    }
}
