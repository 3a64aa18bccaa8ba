// Stand-in for DanmakuFlameMaster's BaseDanmakuParser: supplies the initial danmaku items.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {
    protected abstract IDanmakus parse();

    /**
     * Parses again on each call; the library keeps the first result.
     */
    public IDanmakus getDanmakus() {
        return parse();
    }
}
