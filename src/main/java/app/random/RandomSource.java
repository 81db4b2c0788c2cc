/*
 * Backs the Kotlin platform random with ThreadLocalRandom.current(), so both the range draw and
 * getImpl use the calling thread's own generator.
 */
package app.random;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;

/**
 * 随机数生成
 */
public final class RandomSource extends kotlin.random.AbstractPlatformRandom {
    @Override
    public final int nextInt(int from, int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final Random getImpl() {
        return ThreadLocalRandom.current();
    }
}
