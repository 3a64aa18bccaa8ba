/*
 * Holds the fixed integer ids that data binding uses to name layout variables. _all takes 0, and
 * the other names take 1 to 65 in ASCII order. Adapters pass one of these ids and a value to
 * ViewDataBinding.setVariable; BaseDataBindingAdapter, for example, binds each row item under
 * data.
 */
package com.melvirix.gamebox;

public class BR {
    /**
     * The id 0 stands for all variables at once, for example when passed to notifyPropertyChanged,
     * and is never a layout variable of its own.
     */
    public static final int _all = 0;

    /**
     * OnClick (1) and onClick (43) are separate ids because ASCII order puts uppercase first; a
     * layout must use the exact case it declared.
     */
    public static final int OnClick = 1;

    public static final int apkname = 2;

    public static final int avatar = 3;

    public static final int book = 4;

    public static final int checked = 5;

    public static final int clickListener = 6;

    public static final int collect = 7;

    public static final int content = 8;

    public static final int currentSize = 9;

    public static final int dark = 10;

    /**
     * data (11) is the id under which BaseDataBindingAdapter binds every row item, so row layouts
     * it serves must declare a variable with this name.
     */
    public static final int data = 11;

    public static final int downloadText = 12;

    public static final int exp = 13;

    public static final int fans = 14;

    public static final int first = 15;

    public static final int flb = 16;

    public static final int flb_endtime = 17;

    public static final int fraction = 18;

    public static final int game = 19;

    public static final int gameList = 20;

    public static final int gameName = 21;

    public static final int getgood = 22;

    public static final int gold = 23;

    public static final int good = 24;

    public static final int height = 25;

    public static final int hideLine = 26;

    public static final int hideMore = 27;

    public static final int icon = 28;

    public static final int isH5 = 29;

    public static final int isHot = 30;

    /**
     * is_good (31), isgood (33) and getgood (22) are three distinct ids, so a layout binds only
     * the spelling it declares.
     */
    public static final int is_good = 31;

    public static final int iscollect = 32;

    public static final int isgood = 33;

    public static final int level = 34;

    public static final int listener = 35;

    public static final int login = 36;

    public static final int login2 = 37;

    public static final int manager = 38;

    public static final int money = 39;

    public static final int more = 40;

    public static final int name = 41;

    public static final int nicename = 42;

    public static final int onClick = 43;

    public static final int password = 44;

    public static final int phone = 45;

    public static final int position = 46;

    public static final int price = 47;

    public static final int progress = 48;

    public static final int read = 49;

    public static final int score = 50;

    public static final int selected = 51;

    public static final int show = 52;

    public static final int speed = 53;

    public static final int star = 54;

    public static final int status = 55;

    public static final int supermemberlevel = 56;

    public static final int text = 57;

    public static final int time = 58;

    public static final int title = 59;

    public static final int totalSize = 60;

    public static final int uinfo = 61;

    public static final int url = 62;

    public static final int user = 63;

    public static final int username = 64;

    public static final int width = 65;
}
