package com.welrarex.middlewareInterface.bean;

/**
 * The config of recognition.
 *
 */
public class RecognizeConfig
{
    /**
     * The recognition config --- return the top 4 matched goods.
     */
    public static final RecognizeConfig DEFAULT = new RecognizeConfig(4, true, false);

    /**
     * The top is 4, more accurate.
     */
    public static final RecognizeConfig ACCURATE = new RecognizeConfig(4, true, true);

    /**
     * The top is 3.
     */
    public static final RecognizeConfig TOP3 = new RecognizeConfig(3, false, false);

    /**
     * The top is 5
     */
    public static final RecognizeConfig TOP5 = new RecognizeConfig(5, false, false);

    /**
     * The top is 10
     */
    public static final RecognizeConfig TOP10 = new RecognizeConfig(10, false, false);

    /**
     * The top number of matched.
     *
     * <h3>example</h3> {@code TOP3} will return recognition products that matched top 3.
     */
    int top_k;

    /**
     * The sv flag of the recognition config.
     */
    boolean sv;

    /**
     * Whether to use accurate mode recognition
     */
    boolean accurate;

    /**
     * Create a default instance of {@link RecognizeConfig}
     */
    public RecognizeConfig()
    {

    }

    /**
     * Create a instance of {@link RecognizeConfig}
     * @param top_k is the match top of recognition
     * @param sv    is the sv flag
     * @param accurate  is use accurate recognition
     */
    public RecognizeConfig(int top_k, boolean sv, boolean accurate)
    {
        this.top_k=top_k;
        this.sv=sv;
        this.accurate=accurate;
    }

    public int getTop_k()
    {
        return top_k;
    }

    public boolean isAccurate()
    {
        return accurate;
    }

    public boolean isSv()
    {
        return sv;
    }

    public void setAccurate(boolean accurate)
    {
        this.accurate=accurate;
    }

    public void setSv(boolean sv)
    {
        this.sv=sv;
    }

    public void setTop_k(int top_k)
    {
        this.top_k=top_k;
    }
}
