/*
 * Renders a DirectLinkRow as a table row. On the first row of a request cycle it runs the row
 * script once, with a symbol map naming the handler functions, the URL span id and the selection
 * settings. For each row it writes the link's URL into a hidden span inside the row body. A
 * request-cycle attribute keyed by getScriptId stops the script from being added again for later
 * rows in the same cycle.
 */
package org.selralio.brownie.tapestry.components.link;

import java.util.HashMap;
import java.util.Map;

import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.IScript;
import org.apache.tapestry.components.ILinkComponent;
import org.apache.tapestry.engine.ILink;
import org.apache.tapestry.html.Body;
import org.apache.tapestry.link.ILinkRenderer;

/**
 * DirectLinkRow用のTapestry Renderer<br>
 * 
 */
public class LinkRowRenderer extends AbstractLinkRowRenderer {

	/** インスタンス. */
	public static final ILinkRenderer SHARED_INSTANCE = new LinkRowRenderer();

	/** linkコンポーネントのURLを取得するためのid. */
	public static final String LINK_URL_DIV_ID = "linkUrl";

	// script symbol.

	/** LINK_URL_DIV_ID に対応するスクリプトInterface用のシンボル名. */
	public static final String SYM_LINK_URL_DIV_ID = "linkUrlDivId";

	/** clickLinkRow Method 呼び出し用のキー名（シンボル）. */
	public static final String SYM_METHOD_CLICK_ROW = "clickLinkRowMethodName";

	/** mouseOverLinkRow Method 呼び出し用のキー名（シンボル）. */
	public static final String SYM_METHOD_MOSUE_OVER_ROW = "mouseOverLinkRowMethodName";

	/** mouseOutLinkRow Method 呼び出し用のキー名（シンボル）. */
	public static final String SYM_METHOD_MOSUE_OUT_ROW = "mouseOutLinkRowMethodName";

	/** 行を選択した場合の背景色表示設定. */
	public static final String SYM_SELECT_BG_COLOR = "selectBgColor";

	/** 行を選択した場合のスタイルクラス. */
	public static final String SYM_SELECT_STYLE_CLASS = "selectStyleClass";

	/** SYM_RENDERER コンポーネントのレンダーに対する利用可能なスクリプトInterface用のシンボル名. */
	public static final String SYM_RENDERER = "renderer";

	// static field

	/** スクリプトの"貼り付け完了"を識別するためのキーを作成するベースとなるClass. */
	private static final String SCRIPT_ADD_FLAG_KEY;

	// static initializer

	static {
		// Gives "org.selralio.brownie.tapestry.components.link.DirectLinkRow.added.javascript".
		SCRIPT_ADD_FLAG_KEY = new StringBuffer(DirectLinkRow.class.getName()).append(".added.javascript").toString();
	}

	// constractor

	/**
	 * コンストラクタ
	 */
	public LinkRowRenderer() {
		super("LinkRowRenderer.script");
	}

	/**
	 * @see org.selralio.brownie.tapestry.components.link.AbstractScriptLinkRenderer#addScript(org.apache.tapestry.IRequestCycle,
	 *      org.apache.tapestry.IScript, org.apache.tapestry.html.Body)
	 */
	@SuppressWarnings("unchecked")
	protected void addScript(IRequestCycle request, IScript script, Body body) {
		// 一度だけ同じ装飾でスクリプトをこのClass「DirectLinkRow」に対して追加する
		if (request.getAttribute(this.getScriptId()) != null) {
			// A later row in the same cycle finds the marker and adds nothing, so each renderer
			// instance puts one copy of the script into the page body per cycle.
			return;
		}
		// The marker is set before the script runs; its value only needs to be non-null.
		request.setAttribute(this.getScriptId(), new int[0]);

		// スクリプトの追加実行
		Map symbols = new HashMap();

		// shared instance（自インスタンス)
		symbols.put(SYM_RENDERER, this);

		// URLを取得するdivのID
		symbols.put(SYM_LINK_URL_DIV_ID, LINK_URL_DIV_ID);

		// Method 呼び出し用のキー名（シンボル）
		symbols.put(SYM_METHOD_CLICK_ROW, CLICK_LINK_ROW_METHOD_NAME);
		symbols.put(SYM_METHOD_MOSUE_OVER_ROW, MOSUE_OVER_LINK_ROW_METHOD_NAME);
		symbols.put(SYM_METHOD_MOSUE_OUT_ROW, MOSUE_OUT_LINK_ROW_METHOD_NAME);

		// 行を選択した場合の背景色表示設定
		symbols.put(SYM_SELECT_BG_COLOR, this.getSelectBgColor());

		// 行を選択した場合のスタイルクラス
		symbols.put(SYM_SELECT_STYLE_CLASS, this.getSelectStyleClass());

		// The renderer itself is among the symbols, so the script can reference it while
		// executing.
		script.execute(request, body, symbols);
	}

	/**
	 * @see org.selralio.brownie.tapestry.components.link.AbstractScriptLinkRenderer#renderBody(org.apache.tapestry.IMarkupWriter,
	 *      org.apache.tapestry.IRequestCycle, org.apache.tapestry.components.ILinkComponent)
	 */
	protected void renderBody(IMarkupWriter bodyWriter, IRequestCycle request, ILinkComponent linkComponent) {
		// Linkコンポーネントから、リクエストとターゲットでなるURLを取得して
		// 非表示のspanタグ内部に記録する。

		bodyWriter.begin("span");
		// Every row writes this same id, which is also handed to the script as a symbol. The base
		// class calls this method before the component's own body, so the span comes first in the
		// row.
		bodyWriter.attribute("id", LINK_URL_DIV_ID);
		bodyWriter.attribute("style", "display:none");

		// The URL goes through a nested writer; closing it hands its content back to bodyWriter
		// before end closes the span.
		IMarkupWriter innerDivWriter = bodyWriter.getNestedWriter();

		ILink link = linkComponent.getLink(request);
		// constructURL calls getURL with the component's anchor and true; printRaw writes the
		// result without markup escaping.
		innerDivWriter.printRaw(this.constructURL(link, linkComponent.getAnchor()));
		innerDivWriter.close();
		bodyWriter.end();
	}

	/**
	 * スクリプトの"貼り付け完了"を識別するためのキーを作成する.
	 * 
	 * @return スクリプトの識別キー
	 */
	protected String getScriptId() {
		// クラス名とインスタンスのハッシュコードをIDとして使用
		return new StringBuffer(SCRIPT_ADD_FLAG_KEY).append(".").append(this.hashCode()).toString();
	}

}
