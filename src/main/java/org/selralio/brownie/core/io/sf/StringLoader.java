/*
 * Reads the whole stream that a factory opens for a key as UTF-8 text.
 */
package org.selralio.brownie.core.io.sf;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * {@link StreamFactory}から開いたストリームの中身を、UTF-8の文字列として読み込みます。
 */
public class StringLoader {

	/** ストリームを開くファクトリ。 */
	private final StreamFactory factory;

	/** コンストラクタ。 */
	public StringLoader(StreamFactory factory) {
		this.factory = factory;
	}

	/**
	 * キーに対応するストリームの中身を読み込みます。
	 * @throws FileNotFoundException キーに対応するストリームがない場合
	 */
	public String load(String key) throws IOException {
		InputStream in = factory.newInputStream(key);
		if (in == null) {
			// A null stream means no factory had the key; it is reported as an exception rather
			// than returned as null.
			throw new FileNotFoundException("resource not found: " + key);
		}
		try {
			return IOUtils.toString(in, "UTF-8");
		} finally {
			// Closing in finally releases the stream even when reading or decoding fails.
			in.close();
		}
	}
}
