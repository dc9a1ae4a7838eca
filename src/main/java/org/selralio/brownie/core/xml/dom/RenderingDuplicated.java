/*
 * Tracks which beans a DOM builder has already met, so that repeated objects can be left
 * unexpanded. NULL treats every bean as new. TAKE_FIRST remembers beans in a set, and because it
 * is a single static instance, that set keeps its entries across uses until clear is called.
 */
package org.selralio.brownie.core.xml.dom;

import java.util.HashSet;
import java.util.Set;

/** 重複した Bean のレンダリング方針を決定します。 */
public interface RenderingDuplicated {

    /** 全ての Bean をレンダリングします。 */
    public static RenderingDuplicated NULL = new RenderingDuplicated() {
        public void clear() {
        }
        
        public boolean addBean(Object bean) {
            // Always succeeds, so a builder that checks this result renders every bean, repeats
            // included.
            return true;
        }
        
        public boolean isDuplicated(Object bean) {
            return false;
        }
    };
    
    /**
     * 重複の場合、最初に出現したオブジェクトのみレンダリングします。
     * 重複の判定は Set による equals の比較で行います。
     */
    public static RenderingDuplicated TAKE_FIRST = new RenderingDuplicated()  {
        // A raw HashSet that compares by equals and hashCode, so two distinct but equal beans
        // count as one bean.
        private final Set beans = new HashSet();
        
        public void clear() {
            beans.clear();
        }
        
        public boolean addBean(Object bean) {
            // Set.add returns false when an equal bean is already present; adding the same bean
            // twice gives true, then false.
            return beans.add(bean);
        }
        
        public boolean isDuplicated(Object bean) {
            return beans.contains(bean);
        }
    };

    /** 記録をクリアします。 */
    public void clear();

    /**
     * Bean を追加します。追加に失敗した場合は false が返ります。
     * '失敗' の条件やレンダリング方針は、実装クラスによります。
     */
    public boolean addBean(Object bean);

    /**
     * 指定したBean が既に追加されているかどうかを判定します。
     */
    public boolean isDuplicated(Object bean);
}
