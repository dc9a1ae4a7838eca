/*
 * Renders a link whose click opens its href in a new browser window, with window features read
 * from the link component itself, which must also implement IWindowOpenOption. DefaultLinkRenderer
 * writes the anchor and its href; beforeBodyRender then adds an onclick that calls window.open.
 * The renderer has no instance fields, so one shared instance serves every link.
 */
package org.selralio.brownie.tapestry.components.link;

import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.components.ILinkComponent;
import org.apache.tapestry.link.DefaultLinkRenderer;
import org.apache.tapestry.link.ILinkRenderer;

/**
 * DirectWindowOpenLink用のTapestry Renderer<br>
 * リンク先を、リンクコンポーネントのウィンドウ属性で開いた新しいウィンドウに表示する。<br>
 * 
 */
public class WindowOpenLinkRenderer extends DefaultLinkRenderer {

	/** インスタンス. */
	public static final ILinkRenderer SHARED_INSTANCE = new WindowOpenLinkRenderer();

	/**
	 * hrefの後に、新しいウィンドウを開くonclickを出力する.
	 */
	protected void beforeBodyRender(IMarkupWriter writer, IRequestCycle cycle, ILinkComponent link) {
		// The cast throws ClassCastException for a link that does not implement IWindowOpenOption;
		// the trailing "return false" stops the browser from also following the href in the
		// current window.
		writer.attribute("onclick", "window.open(this.href, '_blank', '" + toFeatures((IWindowOpenOption) link) + "'); return false;");
	}

	/**
	 * window.openの第3引数.
	 * 
	 * @param option ウィンドウ属性
	 * @return "toolbar=no,location=no,..."
	 */
	protected String toFeatures(IWindowOpenOption option) {
		// Each getter's value is appended as it stands. With every option "no", the result is
		// "toolbar=no,location=no,directories=no,menubar=no,resizable=no,scrollbars=no,status=no".
		return new StringBuffer("toolbar=").append(option.getWindowWindowToolbar())
				.append(",location=").append(option.getWindowLocation())
				.append(",directories=").append(option.getWindowDirectories())
				.append(",menubar=").append(option.getWindowMenubar())
				.append(",resizable=").append(option.getWindowResizable())
				.append(",scrollbars=").append(option.getWindowScrollbars())
				.append(",status=").append(option.getWindowStatus()).toString();
	}

}
