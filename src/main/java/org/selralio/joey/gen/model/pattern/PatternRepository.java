package org.selralio.joey.gen.model.pattern;

import java.util.HashMap;
import java.util.Map;

/**
 * 名前で Pattern を引くリポジトリ。
 */
public class PatternRepository {

    /**
     * Created when the class loads; getInstance always returns this one object.
     */
    private static final PatternRepository instance = new PatternRepository();

    /** 名前から Pattern へのマップ */
    private final Map patterns = new HashMap();

    /**
     * インスタンスを返します。
     */
    public static PatternRepository getInstance() {
        return instance;
    }

    /**
     * 名前の Pattern を返します。
     * @return Pattern。無ければnull
     */
    public Pattern get(String name) {
        // HashMap accepts a null name, so an unknown or null name yields null rather than an
        // exception.
        return (Pattern) this.patterns.get(name);
    }
}
