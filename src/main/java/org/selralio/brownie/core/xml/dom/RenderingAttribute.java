package org.selralio.brownie.core.xml.dom;

import org.w3c.dom.Element;

/** Bean に対応する要素に付ける Attribute を決定します。 */
public interface RenderingAttribute {

    /** Attribute を何も付けません。 */
    public static RenderingAttribute NULL = new RenderingAttribute() {
        // This does nothing, so it can be used wherever no attributes are wanted, without null
        // checks.
        public void render(Element element, Object bean) {
        }
    };

    /**
     * 指定された Bean に対応する要素に Attribute を付けます。
     * @param element Bean に対応する要素です。
     * @param bean 要素に対応する Bean です。
     */
    public void render(Element element, Object bean);
}
