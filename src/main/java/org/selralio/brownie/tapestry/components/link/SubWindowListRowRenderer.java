/*
 * Renders a DirectSubWindowListRow as a table row for lists that open a sub-window. Like
 * LinkRowRenderer, it runs its script once per request cycle with the handler names and selection
 * settings. Instead of a URL, each row writes hidden value tags built from the component's return
 * options and its parameters object. checkBeforeRender must pass first, because renderBody casts
 * the component to ISubWindowListRow and reads its parameters property through getParameters.
 */
package org.selralio.brownie.tapestry.components.link;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.tapestry.ApplicationRuntimeException;
import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.IScript;
import org.apache.tapestry.components.ILinkComponent;
import org.apache.tapestry.html.Body;
import org.apache.tapestry.link.ILinkRenderer;
import org.selralio.brownie.core.collection.MapTree;
import org.selralio.brownie.tapestry.util.ValueTagWriter;

/**
 * DirectSubWindowListRow用のTapestry Renderer<br>
 * 
 * 
 */
public class SubWindowListRowRenderer extends AbstractLinkRowRenderer {

	/** インスタンス. */
	public static final ILinkRenderer SHARED_INSTANCE = new SubWindowListRowRenderer();

	// script symbol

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
		// The key is built from the DirectLinkRow class name, the same base that LinkRowRenderer
		// uses, so the two renderers' markers differ only by the hash code suffix that getScriptId
		// appends.
		SCRIPT_ADD_FLAG_KEY = new StringBuffer(DirectLinkRow.class.getName()).append(".added.javascript").toString();
	}

	// contructa

	/**
	 * コンストラクタ
	 */
	public SubWindowListRowRenderer() {
		super("SubWindowListRowRenderer.script");
	}

	/*
	 * @see org.selralio.brownie.tapestry.components.link.AbstractScriptLinkRenderer#checkBeforeRender(org.apache.tapestry.IRequestCycle,
	 *      org.apache.tapestry.components.ILinkComponent)
	 */
	protected void checkBeforeRender(IRequestCycle request, ILinkComponent linkComponent) throws ApplicationRuntimeException {

		// スーパークラスを実行.
		super.checkBeforeRender(request, linkComponent);

		// This check runs after the base nesting and Body checks. The base renderLink calls it
		// before setting its nesting attribute, so a failure here leaves no attribute to clear.
		if (!(linkComponent instanceof ISubWindowListRow)) {
			throw new ApplicationRuntimeException("must-be-implemented-ISubWindowListRow", this, null, null);
		}

		// getParameters yields null both when the property cannot be read and when it holds null,
		// so either case fails here.
		if (this.getParameters(linkComponent) == null) {
			throw new ApplicationRuntimeException("must-has-getParameters-method", this, null, null);
		}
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

	/**
	 * 必要となるスクリプトを出力する.
	 * 
	 * @param request リクエスト.
	 * @param script IScript
	 * @param body Body
	 */
	@SuppressWarnings("unchecked")
	protected void addScript(IRequestCycle request, IScript script, Body body) {
		// 一度だけ同じ装飾でスクリプトをこのClass「DirectLinkRow」に対して追加する
		if (request.getAttribute(this.getScriptId()) != null) {
			// This is the same once-per-cycle guard as in LinkRowRenderer; no URL span id is
			// passed, because rows carry values instead of a URL.
			return;
		}
		request.setAttribute(this.getScriptId(), new int[0]);

		// スクリプトの追加実行
		Map symbols = new HashMap();

		// shared instance（自インスタンス)
		symbols.put(SYM_RENDERER, this);

		// Method 呼び出し用のキー名（シンボル）
		symbols.put(SYM_METHOD_CLICK_ROW, CLICK_LINK_ROW_METHOD_NAME);
		symbols.put(SYM_METHOD_MOSUE_OVER_ROW, MOSUE_OVER_LINK_ROW_METHOD_NAME);
		symbols.put(SYM_METHOD_MOSUE_OUT_ROW, MOSUE_OUT_LINK_ROW_METHOD_NAME);

		// 行を選択した場合の背景色表示設定
		symbols.put(SYM_SELECT_BG_COLOR, this.getSelectBgColor());

		// 行を選択した場合のスタイルクラス
		symbols.put(SYM_SELECT_STYLE_CLASS, this.getSelectStyleClass());

		script.execute(request, body, symbols);
	}

	/**
	 * linkコンポーネントの要素をレンダリングする.
	 * 
	 * @param bodyWriter リンクコンポーネント直下のマークアップ文字列を記録するライター.
	 * @param request リクエスト.
	 * @param linkComponent レンダリング対象のリンクコンポーネント.
	 */
	protected void renderBody(IMarkupWriter bodyWriter, IRequestCycle request, ILinkComponent linkComponent) {
		// LinkコンポーネントのparameterからClient側で利用される値をMAPTREE情報として
		// マークアップ文字列に出力する.
		ISubWindowListRow component = (ISubWindowListRow) linkComponent;
		// Each key names an entry to read from parameters, and its value is stored as that entry's
		// targetObj.
		Map targetParameter = component.getReturnOptions();

		Object parameters = this.getParameters(linkComponent);

		// JavaScriptに渡すパラメータ作成用のMAPTREE.
		MapTree mapTree = new MapTree();

		// Example: return options {code=form.code} with parameters as a Map {code=A01} put
		// link.code.targetObj = form.code and link.code.value = A01 into the tree.
		for (Iterator it = targetParameter.keySet().iterator(); it.hasNext();) {
			// Window子を呼び出したLinkコンポーネントのparameter（構造体）から
			// 対象を指定した連携先の設定を取得
			String targetObjName = String.valueOf(it.next());
			// String.valueOf turns a null option value into the text null instead of failing.
			String targetProp = String.valueOf(targetParameter.get(targetObjName));

			// parametersが Map 構造体ならば、Mapから取得.
			// それ以外は、java beans として取得.
			String javaBeanPropertyValue = this.getPropValue(parameters, targetObjName);

			// LINK要素
			mapTree.put(new StringBuffer("link").append(".").append(targetObjName).append(".").append("targetObj").toString(),
					targetProp);
			mapTree.put(new StringBuffer("link").append(".").append(targetObjName).append(".").append("value").toString(),
					javaBeanPropertyValue);
		}

		// javascriptからの情報参照のために、展開した情報を出力する
		ValueTagWriter w = new ValueTagWriter(bodyWriter);
		// 非表示とするstyle属性を追加
		w.getExtraAttributes().put("style", "display:none");
		// The style entry is set on the writer's extra attributes before addProperties writes the
		// tree from its root.
		w.addProperties(mapTree.getRoot());

	}

	/**
	 * For a Map, a missing key or a null value becomes the text null. For a bean, a read failure
	 * is swallowed and gives an empty string, while a property that reads as null is returned as
	 * null.
	 */
	public String getPropValue(Object params, String propName) {
		// parametersが Map 構造体ならば、Mapから取得.
		// それ以外は、java beans として取得.
		if (params instanceof Map) {
			Map paramMap = (Map) params;
			return String.valueOf(paramMap.get(propName));
		} else {
			try {
				return BeanUtils.getProperty(params, propName);
			} catch (Exception e) {
			}
		}
		return "";
	}

	/**
	 * linkコンポーネントの代表値を表すparametersのプロパティ値を取得する
	 * 
	 * @param linkComponent linkコンポーネント
	 * @return プロパティ値
	 */
	protected Object getParameters(ILinkComponent linkComponent) {
		try {
			// Any exception from the reflective read, such as a missing property, is swallowed and
			// reported as null.
			return PropertyUtils.getProperty(linkComponent, "parameters");
		} catch (Exception e) {
		}
		return null;
	}

}
