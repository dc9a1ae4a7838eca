package org.selralio.brownie.core.xml.dom;

import java.text.DateFormat;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>Bean からDomを構築します。</p>
 */
public interface DomBuilder {
    
    /**
     * 指定されたオブジェクトから、指定された Document に DOM を構築します。
     * @param document ここに DOM を構築して行きます。
     * @param source DOM を構築したいオブジェクトです。このオブジェクトの型によっては DOM を構築しません。
     * @param parent このエレメントの配下に DOM を構築して行きます。
     */
    public void execute(Document document, Object source, Element parent);

    /**
     * ルート要素を用意します。
     * @param root ルートとなるエレメントです。
     * @param source ルートに対応するオブジェクトです。
     */
    public void prepareRoot(Element root, Object source);

    /** 重複したオブジェクトに対するレンダリング情報を返します。 */
    public RenderingDuplicated getRenderingDuplicated();

    /** 重複したオブジェクトに対するレンダリング情報を設定します。 */
    public void setRenderingDuplicated(RenderingDuplicated renderingDuplicated);

    /**
     * Attribute のレンダリング情報を返します。
     * @see org.selralio.brownie.core.xml.dom.RenderingAttribute
     */
    public RenderingAttribute getRenderingAttribute();

    /**
     * Attribute のレンダリング情報を設定します。
     * @see org.selralio.brownie.core.xml.dom.RenderingAttribute
     */
    public void setRenderingAttribute(RenderingAttribute renderingAttribute);
    
    /**
     * 日付型のフォーマッタを返します。
     * @return フォーマッタ
     */
    public DateFormat getDateFormat();

    /**
     * 日付型のフォーマッタを設定します。
     * @param format 設定するフォーマッタ。
     */
    public void setDateFormat(DateFormat format);
}
