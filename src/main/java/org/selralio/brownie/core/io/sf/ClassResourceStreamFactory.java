/*
 * Opens classpath resources by key under a directory prefix, normalized once at construction so
 * that it is either empty or ends with a slash.
 */
package org.selralio.brownie.core.io.sf;

import java.io.IOException;
import java.io.InputStream;

/**
 * クラスパス上のリソースを開く{@link StreamFactory}です。
 * キーはクラスパスのルート（または指定したディレクトリ）からのパスです。
 */
public class ClassResourceStreamFactory implements StreamFactory {

	/** キーの前に付けるディレクトリ（末尾は/）。ルートなら空文字。 */
	private final String root;

	/** コンストラクタ。キーはクラスパスのルートからのパスです。 */
	public ClassResourceStreamFactory() {
		this(null);
	}

	/**
	 * コンストラクタ。
	 * @param root キーの基準となるクラスパス上のディレクトリ（例：<code>com/example/sql</code>）。
	 *      null か空文字ならクラスパスのルート。
	 */
	public ClassResourceStreamFactory(String root) {
		if (root == null) {
			root = "";
		}
		// "com/example/sql" becomes "com/example/sql/", and "a/" stays as it is, so keys can be
		// appended directly.
		this.root = root.length() == 0 || root.endsWith("/") ? root : root + "/";
	}

	/** {@inheritDoc} */
	public InputStream newInputStream(String key) throws IOException {
		// A leading slash is dropped because ClassLoader resource names take none: with root "a/",
		// key "/x.sql" gives "a/x.sql".
		String path = root + (key.startsWith("/") ? key.substring(1) : key);
		// The thread's context loader is tried first, falling back to this class's loader when it
		// is null.
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = ClassResourceStreamFactory.class.getClassLoader();
		}
		return loader.getResourceAsStream(path);
	}
}
