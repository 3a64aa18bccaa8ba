// Stand-in for DanmakuFlameMaster's IDanmakus: a collection of danmaku items.
package master.flame.danmaku.danmaku.model;

import java.util.List;

public interface IDanmakus {
    List<BaseDanmaku> getItems();
}
