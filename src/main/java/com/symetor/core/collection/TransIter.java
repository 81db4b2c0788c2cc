/*
 * Transforms lazily: next applies func to each element of the backing iterator, while hasNext and
 * remove pass straight through, so remove deletes the last underlying element.
 */
package com.symetor.core.collection;

import cn.hutool.core.lang.Assert;

import java.util.function.Function;

import java.util.Iterator;

/**
 * 实现了一个通用的可迭代数据的包装器。
 * 这个类允许开发者通过提供一个现有的迭代器和一个函数来创建一个新的迭代器，
 * 该函数可以应用于原始迭代器中的每个元素，将其转换为另一种类型。
 * 这种能力使得数据转换变得更加灵活和强大。
 */
public class TransIter implements Iterator {

	private final Iterator backingIterator;
	private final Function func;

	public TransIter(Iterator backingIterator, Function func) {
		// Null arguments fail here instead of on first use.
		this.backingIterator = Assert.notNull(backingIterator);
		this.func = Assert.notNull(func);
	}

	@Override
	public final boolean hasNext() {
		return backingIterator.hasNext();
	}

	@Override
	public final Object next() {
		return func.apply(backingIterator.next());
	}

	@Override
	public final void remove() {
		backingIterator.remove();
	}
}
