/*
 * DirectLink row component for lists that open a sub-window. Its rendering goes to
 * SubWindowListRowRenderer, which requires this ISubWindowListRow type and a non-null parameters
 * property.
 */
package org.selralio.brownie.tapestry.components.link;

import org.apache.tapestry.link.DirectLink;

/**
 * 行をリンクとした表形式コンポーネントで、サブウィンドウを開くListの行表示コンポーネント<br>
 * 本コンポーネントを使用する場合、必ず Body 内部に出力すること。<br>
 * 
 * <p>
 * 本実装においては、リンクコンポーネントの行の値をリンクを開いた時点で取得を行うのではなく、
 * 事前のレンダリング時点で、マークアップ文字列に出力を行っている。
 * このため、リクエスト時点での入力値が、レンダリング前でのprepareメソッド等で改変されると
 * 次回画面表示のタイミングまで反映されないことになる。こういったケースにおいては、本コンポーネントを
 * 使用を避け、事前にGlobalに設定値を抜きだしたり、クライアントサイドで値を参照するように処理を設計すること。
 * </p>
 * 
 */
public abstract class DirectSubWindowListRow extends DirectLink implements ISubWindowListRow {

	/**
	 * レンダラーの設定.
	 */
	protected void finishLoad() {
		// All instances share one renderer object.
		this.setRenderer(SubWindowListRowRenderer.SHARED_INSTANCE);
	}
}
