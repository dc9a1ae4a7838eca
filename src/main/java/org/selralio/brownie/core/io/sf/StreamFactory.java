package org.selralio.brownie.core.io.sf;

import java.io.IOException;
import java.io.InputStream;

/**
 * キーに対応する入力ストリームを開くファクトリです。
 */
public interface StreamFactory {

	/**
	 * キーに対応する入力ストリームを開きます。
	 * @param key キー（ファイル名相当）
	 * @return 入力ストリーム。キーに対応するものがなければnull。
	 */
	public InputStream newInputStream(String key) throws IOException;
}
