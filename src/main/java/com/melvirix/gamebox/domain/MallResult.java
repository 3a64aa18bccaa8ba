/*
 * Serves only as a container for the nested CBean item type; the outer class has no fields of its
 * own. Price and quantity are strings, so numeric use needs parsing.
 */
package com.melvirix.gamebox.domain;

/** 商城商品 */
public class MallResult {
    public static class CBean {
        private String gid;
        private String name;
        private String image;
        private String price;
        private String quantity;

        public String getGid() { return gid; }
        public String getName() { return name; }
        public String getImage() { return image; }
        public String getPrice() { return price; }
        public String getQuantity() { return quantity; }
    }
}
