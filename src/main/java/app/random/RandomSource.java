package app.random;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;

/**
 * 随机数生成
 */
public final class RandomSource extends be.a_2 {
    @Override
    public final int c(int from, int until) {
        // from is inclusive and until exclusive. until must exceed from, or nextInt throws
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final Random d() {
        ThreadLocalRandom defaultRandom = ThreadLocalRandom.current();
        return defaultRandom;
    }
}
