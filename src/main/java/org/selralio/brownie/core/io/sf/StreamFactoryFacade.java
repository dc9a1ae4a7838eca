/*
 * Chains stream factories and returns the first non-null stream for a key, trying them in list
 * order. newFacade seeds the chain with one classpath factory, add inserts at a position so
 * callers can place factories ahead of it, and copy gives a separate list holding the same factory
 * instances.
 */
package org.selralio.brownie.core.io.sf;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 複数の{@link StreamFactory}を順に試す{@link StreamFactory}です。
 * 最初にストリームを開けたファクトリのストリームを返します。
 */
public class StreamFactoryFacade implements StreamFactory {

	/** 試す順のファクトリ。 */
	private final List factories;

	/** コンストラクタ。 */
	private StreamFactoryFacade(List factories) {
		this.factories = factories;
	}

	/**
	 * クラスパス上のリソースを開くファクトリを一つ持つファサードを作ります。
	 * @param resourceRoot キーの基準となるクラスパス上のディレクトリ。nullならクラスパスのルート。
	 */
	public static StreamFactoryFacade newFacade(String resourceRoot) {
		StreamFactoryFacade result = new StreamFactoryFacade(new ArrayList());
		result.factories.add(new ClassResourceStreamFactory(resourceRoot));
		return result;
	}

	/**
	 * 同じファクトリを同じ順に持つ、別のファサードを返します。
	 * 返したファサードに加えたファクトリは、このファサードには加わりません。
	 */
	public StreamFactoryFacade copy() {
		// Only the list is copied, so add on either facade leaves the other unchanged, while the
		// factories themselves are shared.
		return new StreamFactoryFacade(new ArrayList(factories));
	}

	/**
	 * 指定した位置にファクトリを加えます。
	 */
	public void add(int index, StreamFactory factory) {
		// Index 0 puts the factory ahead of all others; an index beyond the size throws
		// IndexOutOfBoundsException.
		factories.add(index, factory);
	}

	/** {@inheritDoc} */
	public InputStream newInputStream(String key) throws IOException {
		// Only a null result moves on to the next factory; an IOException ends the search.
		for (Iterator i = factories.iterator(); i.hasNext();) {
			InputStream result = ((StreamFactory) i.next()).newInputStream(key);
			if (result != null) {
				return result;
			}
		}
		return null;
	}
}
