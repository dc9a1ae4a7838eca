/*
 * Link component that opens a window: rendering is delegated to the shared WindowOpenLinkRenderer,
 * and the component carries the window feature flags as yes/no strings. Toolbar, location,
 * directories and menubar default to no; resizable, scrollbars and status default to yes.
 */
package org.selralio.brownie.tapestry.components.link;

import org.apache.tapestry.link.DirectLink;

/**
 * ウィンドウオープンの機能を持つリンクコンポーネント
 * 
 */
public abstract class DirectWindowOpenLink extends DirectLink implements IWindowOpenOption {

	/**
	 * レンダラーの設定.
	 */
	protected void finishLoad() {
		// Runs once loading completes, so every instance renders through the same renderer object
		// instead of the DirectLink default.
		this.setRenderer(WindowOpenLinkRenderer.SHARED_INSTANCE);
	}

	/** ウィンドウ属性「ツールバーの表示」 yes / no. */
	private String windowWindowToolbar = "no";
	/** ウィンドウ属性「アドレスバーの表示」 yes / no. */
	private String windowLocation = "no";
	/** ウィンドウ属性「リンク集バーの表示」 yes / no. */
	private String windowDirectories = "no";
	/** ウィンドウ属性「メニューバーの表示」 yes / no. */
	private String windowMenubar = "no";
	/** ウィンドウ属性「ウィンドウのサイズ変更」 yes / no. */
	private String windowResizable = "yes";
	/** ウィンドウ属性「スクロールバーの表示」 yes / no. */
	private String windowScrollbars = "yes";
	/** ウィンドウ属性「ステータスバーの表示」 yes / no. */
	private String windowStatus = "yes";

	/** getter / setter. */
	public String getWindowDirectories() {
		// The getters return the stored strings unchanged; the values are never checked against
		// yes or no.
		return windowDirectories;
	}

	public String getWindowLocation() {
		return windowLocation;
	}

	public String getWindowMenubar() {
		return windowMenubar;
	}

	public String getWindowResizable() {
		return windowResizable;
	}

	public String getWindowScrollbars() {
		return windowScrollbars;
	}

	public String getWindowStatus() {
		return windowStatus;
	}

	public String getWindowWindowToolbar() {
		return windowWindowToolbar;
	}

	/**
	 * The setters accept any string and store it as given for later reads through the getters.
	 */
	public void setWindowDirectories(String windowDirectories) {
		this.windowDirectories = windowDirectories;
	}

	public void setWindowLocation(String windowLocation) {
		this.windowLocation = windowLocation;
	}

	public void setWindowMenubar(String windowMenubar) {
		this.windowMenubar = windowMenubar;
	}

	public void setWindowResizable(String windowResizable) {
		this.windowResizable = windowResizable;
	}

	public void setWindowScrollbars(String windowScrollbars) {
		this.windowScrollbars = windowScrollbars;
	}

	public void setWindowStatus(String windowStatus) {
		this.windowStatus = windowStatus;
	}

	public void setWindowWindowToolbar(String windowWindowToolbar) {
		this.windowWindowToolbar = windowWindowToolbar;
	}

}
