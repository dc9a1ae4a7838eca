package org.selralio.brownie.tapestry.components.link;

import org.apache.tapestry.components.ILinkComponent;

/**
 * サブウィンドウのListの行を表すリンクコンポーネント<br>
 * 行を選択すると、行のparametersの値を、ウィンドウを開いた画面の要素に書き戻す。<br>
 * 
 */
public interface ISubWindowListRow extends ILinkComponent {

	/**
	 * 書き戻す値の設定.
	 * 
	 * @return parametersのプロパティ名をキー、書き戻し先の要素のid(またはname)を値とするMap
	 */
	public java.util.Map getReturnOptions();

}
