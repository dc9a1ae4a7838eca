package org.selralio.joey.gen.model.java;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.selralio.joey.gen.model.Element;

/**
 * リレーションエントリークラス
 */
public class ReferenceEntry extends Element {

    public ReferenceEntry() {
        super();
    }

    /**
     * インスタンスを構築します。
     * @param parent リレーション
     */
    public ReferenceEntry(Reference parent) {
        super(parent);
    }

    /**
     * インスタンスを構築します。
     * @param parent リレーション
     * @param local リレーション参照元のプロパティ
     * @param foreign リレーション参照先のプロパティ
     */
    public ReferenceEntry(Reference parent, Property local, Property foreign) {
        // This constructor takes the two properties as given. Reference lookups compare these
        // properties by identity.
        super(parent);
        this.local = local;
        this.foreign = foreign;
    }

    private Property local = null;
    private Property foreign = null;

    /**
     * リレーション参照先のプロパティを取得します。
     * @return リレーション参照先のプロパティ
     */
    public Property getForeign() {
        return foreign;
    }

    /**
     * リレーション参照先のプロパティを設定します。
     * @param foreign リレーション参照先のプロパティ
     */
    public void setForeign(Property foreign) {
        // Changing either side changes which references containsAsLocal and containsAsForeign
        // report, and with that the generated property names.
        this.foreign = foreign;
    }

    /**
     * リレーション参照元のプロパティを取得します。
     * @return リレーション参照元のプロパティ
     */
    public Property getLocal() {
        return local;
    }

    /**
     * リレーション参照元のプロパティを設定します。
     * @param local リレーション参照元のプロパティ
     */
    public void setLocal(Property local) {
        this.local = local;
    }

    /**
     * Entries have no name, so they differ by their two properties; otherwise a reference keeps
     * only the first entry of a multi-column key.
     */
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        if (!(obj instanceof ReferenceEntry)) return false;
        ReferenceEntry other = (ReferenceEntry)obj;
        return new EqualsBuilder()
                       .append(getLocal(), other.getLocal())
                       .append(getForeign(), other.getForeign())
                       .isEquals();
    }
}
