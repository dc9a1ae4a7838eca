package org.selralio.brownie.tapestry.components.link;

/**
 * window.openに渡すウィンドウ属性<br>
 * 各値は yes / no.
 * 
 */
public interface IWindowOpenOption {

	/** ウィンドウ属性「ツールバーの表示」. */
	public String getWindowWindowToolbar();

	/** ウィンドウ属性「アドレスバーの表示」. */
	public String getWindowLocation();

	/** ウィンドウ属性「リンク集バーの表示」. */
	public String getWindowDirectories();

	/** ウィンドウ属性「メニューバーの表示」. */
	public String getWindowMenubar();

	/** ウィンドウ属性「ウィンドウのサイズ変更」. */
	public String getWindowResizable();

	/** ウィンドウ属性「スクロールバーの表示」. */
	public String getWindowScrollbars();

	/** ウィンドウ属性「ステータスバーの表示」. */
	public String getWindowStatus();

}
