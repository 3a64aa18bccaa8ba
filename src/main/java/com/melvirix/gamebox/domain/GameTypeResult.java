/*
 * Lists game categories whose items also act as section entries for the list adapter.
 */
package com.melvirix.gamebox.domain;

import java.util.List;
import com.chad.library.adapter.base.entity.SectionEntity;

/** 游戏分类；选中项按分组头显示 */
public class GameTypeResult {
    private List<CBean> c;

    public List<CBean> getC() { return c; }
    public static class CBean implements SectionEntity {
        private String name;
        private boolean selected;

        /**
         * Returns the selected flag, so setSelected changes both the selection and whether the
         * adapter treats the item as a header row.
         */
        @Override
        public boolean isHeader() { return selected; }
        public String getName() { return name; }
        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
    }
}
