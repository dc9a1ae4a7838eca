/*
 * Table-row link component whose rendering is handed to the shared LinkRowRenderer once loading
 * finishes.
 */
package org.selralio.brownie.tapestry.components.link;

import org.apache.tapestry.link.DirectLink;

/**
 * 行をリンクとした表形式コンポーネントの行表示コンポーネント<br>
 * 本コンポーネントを使用する場合、必ず Body 内部に出力すること。<br>
 * 
 */
public abstract class DirectLinkRow extends DirectLink {

	/**
	 * レンダラーの設定.
	 */
	protected void finishLoad() {
		this.setRenderer(LinkRowRenderer.SHARED_INSTANCE);
	}

}
