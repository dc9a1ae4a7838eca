package org.selralio.brownie.core.xml.dom;

import java.io.OutputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

/**
 * XmlBeanWriter は、 Bean から XML ファイルを生成します。
 */
public interface XmlBeanWriter {
    
    /**
     * 指定された bean を XML のファイルに書き出します。
     * 
     * @param bean 書き出したい bean です。
     * @param os XML を書き出すストリームです。
     * @param rootTagName 最上位につけるタグ名です。
     * @throws ParserConfigurationException コンフィギュレーションエラー
     * @throws TransformerException 変換エラー
     */
    public void execute(Object bean, OutputStream os, String rootTagName) throws ParserConfigurationException, TransformerException;

    /**
     * 出力するときのエンコーディングを返します。
     * @return エンコーディング
     */
    public String getEncoding();
    
    /**
     * 出力するときのエンコーディングを設定します。
     * @param encoding エンコーディング
     */
    public void setEncoding(String encoding);
    
    /** インデントして出力するかどうかを返します。 */
    public boolean isIndent();
    
    /** インデントして出力するかどうかを設定します。 */
    public void setIndent(boolean indent);
}
