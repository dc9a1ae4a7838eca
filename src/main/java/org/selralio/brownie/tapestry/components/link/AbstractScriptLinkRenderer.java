package org.selralio.brownie.tapestry.components.link;

import org.apache.tapestry.ApplicationRuntimeException;
import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.IScript;
import org.apache.tapestry.Tapestry;
import org.apache.tapestry.components.ILinkComponent;
import org.apache.tapestry.engine.ILink;
import org.apache.tapestry.html.Body;
import org.apache.tapestry.link.ILinkRenderer;
import org.selralio.brownie.tapestry.script.ScriptUtils;

/**
 * linkの基本的な処理を実装するLinkRendererの基底クラス<br>
 * 
 */
public abstract class AbstractScriptLinkRenderer implements ILinkRenderer {

	/** スクリプト名. */
	private final String scriptName;

	/**
	 * コンストラクタ
	 * 
	 * @param scriptName スクリプト名
	 */
	public AbstractScriptLinkRenderer(String scriptName) {
		this.scriptName = scriptName;
	}

	/*
	 * スクリプト.
	 */
	private IScript script = null;

	/**
	 * 指定されたスクリプトを読み込む.
	 * 
	 * @param linkComponent ILinkComponent
	 * @return スクリプト
	 */
	protected IScript loadScript(ILinkComponent linkComponent) {
		// 既にスクリプトを読み込み済の場合は、それを返却する.
		if (this.script != null) {
			return this.script;
		}

		// スクリプトの読込み.
		this.script = ScriptUtils.loadScript(linkComponent, this.getScriptName());
		return this.script;
	}

	/**
	 * スクリプト名を返却する
	 * 
	 * @return スクリプト名
	 */
	protected String getScriptName() {
		return this.scriptName;
	}

	/**
	 * @see org.apache.tapestry.link.ILinkRenderer#renderLink(org.apache.tapestry.IMarkupWriter,
	 *      org.apache.tapestry.IRequestCycle, org.apache.tapestry.components.ILinkComponent)
	 */
	public void renderLink(IMarkupWriter writer, IRequestCycle cycle, ILinkComponent linkComponent) {

		// Runs before the latch attribute is set, so a nested link finds the outer one's attribute
		// and fails here.
		this.checkBeforeRender(cycle, linkComponent);

		// 同じ request サイクル内で焼き付け処理中にネストされることを禁ずる.
		cycle.setAttribute(Tapestry.LINK_COMPONENT_ATTRIBUTE_NAME, linkComponent);

		// The finally block clears the latch even when rendering throws, so a failed render does
		// not block later links in the same cycle.
		try {
			// スクリプトの読込み
			IScript script = this.loadScript(linkComponent);

			boolean hasBody = this.getHasBody();

			// disabled状態か
			boolean isDisabled = linkComponent.isDisabled();

			// During rewind no markup or script is produced; only the body is walked so nested
			// components can process the request.
			if (!cycle.isRewinding()) {

				// tag の開始部のレンダリング.
				// ここでのAttributeの追加は不可.

				// Bodyを取得
				Body body = Body.get(cycle);

				// スクリプトの追加
				// disabled状態の場合は、追加しない
				if (!isDisabled) {
					// Disabled links get the tag but no script, so their handlers call functions
					// only if another enabled row on the page added them.
					this.addScript(cycle, script, body);
				}

				// Attributes must be added right after the begin tag and before any body output,
				// because the body goes to a nested writer.
				this.renderBeginTag(writer, cycle, linkComponent);
			}

			// disabled状態でも、BODYはネストしたWriterに出力する. 閉じても外側のWriterは閉じない.
			IMarkupWriter bodyWriter = writer.getNestedWriter();

			if (hasBody) {
				// The renderer's hidden data is written first, then the component's own body, both
				// into the nested writer.
				this.renderBody(bodyWriter, cycle, linkComponent);
				// linkコンポーネントのレンダリング.
				linkComponent.renderBody(bodyWriter, cycle);
			}

			// Additional attributes are written on the outer writer, still the open start tag,
			// since the body went to the nested writer.
			if (!cycle.isRewinding()) {
				// Additional Attributes をレンダリング.

				// linkコンポーネントのAttributesのレンダリング.
				linkComponent.renderAdditionalAttributes(writer, cycle);

				// tagの焼き付け終了.
				if (hasBody) {
					// The nested writer is closed before end() so the buffered body lands inside
					// the element, not after it.
					bodyWriter.close();
					writer.end();
				} else {
					// Without a body, closeTag() finishes the empty element started by
					// beginEmpty().
					writer.closeTag();
				}
			}

		} finally {
			// ネスト確認のためのラッチを開放
			cycle.removeAttribute(Tapestry.LINK_COMPONENT_ATTRIBUTE_NAME);
		}
	}

	/**
	 * renderLink実行前に実施されるチェック処理
	 * 
	 * @param request リクエスト
	 * @param linkComponent リンクコンポーネント
	 * @throws ApplicationRuntimeException 呼び出しに失敗した場合。
	 */
	protected void checkBeforeRender(IRequestCycle request, ILinkComponent linkComponent) throws ApplicationRuntimeException {
		// 同じ request サイクル内で焼き付け処理中にネストされることを禁ずる.
		if (request.getAttribute(Tapestry.LINK_COMPONENT_ATTRIBUTE_NAME) != null) {
			// Only one link component may render at a time per request cycle.
			throw new ApplicationRuntimeException(Tapestry.getMessage("AbstractLinkComponent.no-nesting"), linkComponent, null, null);
		}

		// Bodyの焼き付け中にrenderされること.
		if (!request.isRewinding() && Body.get(request) == null) {
			// Script output needs a Body component; during rewind no script is written, so the
			// check is skipped.
			throw new ApplicationRuntimeException("must-be-contained-by-body", this, null, null);
		}

	}

	/**
	 * 引数の <code>Link.getURL()</code>に、<code>anchor</code>を付与したURLを構築する。
	 * 
	 * @param link 構築済みのILink インスタンス.
	 * @param anchor アンカー文字列
	 * @return リンク先のURL
	 */
	protected final String constructURL(ILink link, String anchor) {
		// The second argument asks for the full URL form, anchor appended.
		return link.getURL(anchor, true);
	}

	/**
	 * BODYを持つか.<br>
	 * 任意の実装
	 * 
	 * @return true - BODYを持つ
	 */
	protected boolean getHasBody() {
		// Subclasses returning false get an empty element and renderBody is never called.
		return true;
	}

	/**
	 * 必要となるスクリプトを出力する.<br>
	 * 
	 * @param cycle カレントに実行されているリクエスト.
	 * @param script IScript
	 * @param body Body
	 */
	protected abstract void addScript(IRequestCycle cycle, IScript script, Body body);

	/**
	 * 必要となるスクリプトを出力する前に、リンクコンポーネントのタグを出力する処理.
	 * 
	 * @param writer マークアップ文字列を記録するライター.
	 * @param cycle カレントに実行されているリクエスト.
	 * @param linkComponent レンダリング対象のリンクコンポーネント.
	 */
	protected abstract void renderBeginTag(IMarkupWriter writer, IRequestCycle cycle, ILinkComponent linkComponent);

	/**
	 * リンクコンポーネントのBody直下に出力する処理.<br>
	 * 
	 * @param bodyWriter マークアップ文字列を記録するライター.
	 * @param cycle カレントに実行されているリクエスト.
	 * @param linkComponent レンダリング対象のリンクコンポーネント.
	 */
	protected abstract void renderBody(IMarkupWriter bodyWriter, IRequestCycle cycle, ILinkComponent linkComponent);

}
