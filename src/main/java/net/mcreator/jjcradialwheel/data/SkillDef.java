package net.mcreator.jjcradialwheel.data;

/** Definition d'un skill. baseCost = cout de technique brut (avant modificateurs d'effets). */
public class SkillDef {
    public final String nameKey;   // cle de traduction
    public final String nameKey2;  // cle de traduction alternative ou null
    public final String suffix;    // suffixe ou null
    public final double baseCost;
    public final boolean passive;
    public final boolean physical;

    /**
     * This form leaves nameKey2 and suffix null, so readers of those fields must handle null.
     */
    public SkillDef(String nameKey, double baseCost, boolean passive, boolean physical) {
        this(nameKey, null, null, baseCost, passive, physical);
    }

    public SkillDef(String nameKey, String nameKey2, String suffix, double baseCost,
                    boolean passive, boolean physical) {
        this.nameKey = nameKey;
        this.nameKey2 = nameKey2;
        this.suffix = suffix;
        this.baseCost = baseCost;
        this.passive = passive;
        this.physical = physical;
    }
}
