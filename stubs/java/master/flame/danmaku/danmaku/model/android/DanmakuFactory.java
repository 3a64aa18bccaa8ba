// Stand-in for DanmakuFlameMaster's DanmakuFactory: makes danmaku items of a type.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        return new BaseDanmaku(type);
    }
}
