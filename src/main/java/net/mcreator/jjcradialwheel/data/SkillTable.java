/*
 * Builds a fixed two-level lookup once, in a static initializer that runs when the class loads:
 * technique number, then slot number, then a SkillDef holding a key string, a cost and two boolean
 * flags. Both put overloads feed the same nested map. The short form supplies false for both
 * flags. Callers read through get, which returns null when either the technique or the slot has no
 * entry. hasCustomSkills reports whether a technique has any entry, and attackKey builds a key
 * string from a slot number without touching the table. No shown code changes the map after
 * initialization.
 */
package net.mcreator.jjcradialwheel.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Static map of skill definitions, keyed by technique and then by slot.
 */
public final class SkillTable {
    /**
     * Private and empty so the class cannot be instantiated; every member is static and reached
     * through the class name.
     */
    private SkillTable() {}

    /**
     * The outer key is the technique number and the inner key is the slot number. An inner map
     * exists only for techniques that received at least one put, so numbers such as 0 and 42 have
     * no inner map.
     */
    private static final Map<Integer, Map<Integer, SkillDef>> TABLE = new HashMap<>();

    static {
        // ── Technique -1 ─────────────────────────────────────────────────────
        put(-1, 5, new SkillDef("jujutsu.technique.attack7", 0.0, false, true));
        // Keys in the table are literal strings and do not follow the slot + 1 pattern of
        // attackKey. For example, technique -1 slot 5 stores attack7, while attackKey(5) yields
        // attack6.
        put(-1, 6, new SkillDef("jujutsu.technique.attack4", 0.0, false, true));
        // Technique -1 is a negative outer key like any other and has only slots 5 to 7. It has no
        // slot-20 entry, so get(-1, 20) returns null.
        put(-1, 7, new SkillDef("jujutsu.technique.attack5", 0.0, false, true));

        // ── Technique 1 ──────────────────────────────────────────────────────
        put(1, 5, "jujutsu.technique.dismantle", 100.0);
        // The short-form put used here stores the key and cost with both flags false.
        put(1, 6, "jujutsu.technique.cleave", 200.0);
        put(1, 7, "jujutsu.technique.open", 500.0);
        // Slots need not be contiguous. Technique 1 jumps from 7 to 11 and then to 20, so get(1,
        // 8) through get(1, 10) and get(1, 14) through get(1, 19) return null.
        put(1, 11, new SkillDef("jujutsu.technique.dismantle1", 100.0, false, true));
        put(1, 12, new SkillDef("jujutsu.technique.dismantle2", 100.0, false, true));
        put(1, 13, new SkillDef("jujutsu.technique.dismantle3", 100.0, false, true));
        // Every technique except -1, 16 and 31 has a slot-20 entry, and its costs range from 1000
        // to 1250.
        put(1, 20, "jujutsu.technique.malevolent_shrine", 1250.0);

        // ── Technique 2 ──────────────────────────────────────────────────────
        put(2, 5, new SkillDef("jujutsu.technique.infinity", 0.0, true, false));
        put(2, 6, "jujutsu.technique.blue", 200.0);
        put(2, 7, "jujutsu.technique.red", 500.0);
        put(2, 8, "jujutsu.technique.gojo1", 200.0);
        put(2, 15, "jujutsu.technique.purple", 1000.0);
        put(2, 20, "jujutsu.technique.unlimited_void", 1250.0);

        // ── Technique 3 ──────────────────────────────────────────────────────
        put(3, 5, "jujutsu.technique.explode", 400.0);
        put(3, 6, "jujutsu.technique.get_crushed", 250.0);
        put(3, 7, "jujutsu.technique.crumble_away", 500.0);
        put(3, 8, "jujutsu.technique.dont_move", 150.0);
        put(3, 9, "jujutsu.technique.blast_away", 300.0);
        // The same key string appears under many techniques with differing costs (1000 here, 1250
        // for technique 7). Each put creates its own SkillDef instance.
        put(3, 20, "effect.domain_expansion", 1000.0);

        // ── Technique 4 ──────────────────────────────────────────────────────
        put(4, 5, "jujutsu.technique.flame_fire", 180.0);
        put(4, 6, "jujutsu.technique.flame_fire2", 120.0);
        put(4, 7, "jujutsu.technique.ember_insects", 150.0);
        put(4, 8, "jujutsu.technique.flame_fire3", 150.0);
        put(4, 9, "jujutsu.technique.flame_fire4", 500.0);
        put(4, 15, "jujutsu.technique.meteor", 1250.0);
        put(4, 20, "jujutsu.technique.coffinofthe_iron_mountain", 1250.0);

        // ── Technique 5 ──────────────────────────────────────────────────────
        put(5, 3, new SkillDef("jujutsu.technique.attack6", 50.0, false, true));
        put(5, 4, new SkillDef("jujutsu.technique.attack8", 200.0, false, true));
        put(5, 5, "jujutsu.technique.copy1", 500.0);
        put(5, 6, "advancements.skill_copy_dhruv_lakdawalla.title", 300.0);
        put(5, 7, "advancements.skill_copy_takako_uro.title", 200.0);
        // Keys are drawn from several prefixes (entity., item., effect., advancements.,
        // jujutsu.message.), not just jujutsu.technique.
        put(5, 10, "entity.jujutsucraft.rika", 150.0);
        put(5, 15, "entity.jujutsucraft.pure_love_cannon", 1000.0);
        put(5, 19, new SkillDef("jujutsu.technique.rika2", 0.0, false, true));
        put(5, 20, "jujutsu.technique.okkotsu20", 1250.0);

        // ── Technique 6 ──────────────────────────────────────────────────────
        put(6, 4, new SkillDef("jujutsu.technique.cancel", 0.0, true, true));
        put(6, 5, "entity.jujutsucraft.divine_dog_white", 100.0);
        put(6, 6, "entity.jujutsucraft.divine_dog_black", 100.0);
        put(6, 7, "entity.jujutsucraft.divine_dog_totality", 400.0);
        put(6, 8, "entity.jujutsucraft.nue", 250.0);
        put(6, 9, "entity.jujutsucraft.great_serpent", 300.0);
        put(6, 10, "entity.jujutsucraft.toad", 150.0);
        put(6, 11, "entity.jujutsucraft.max_elephant", 750.0);
        put(6, 12, "entity.jujutsucraft.rabbit_escape", 125.0);
        put(6, 13, "entity.jujutsucraft.round_deer", 600.0);
        put(6, 14, "entity.jujutsucraft.piercing_ox", 400.0);
        put(6, 15, "entity.jujutsucraft.tiger_funeral", 400.0);
        put(6, 17, "entity.jujutsucraft.merged_beast_agito", 600.0);
        put(6, 18, "entity.jujutsucraft.eight_handled_sword_divergent_sila_divine_general_mahoraga", 1000.0);
        put(6, 20, "jujutsu.technique.chimera_shadow_garden", 1250.0);

        // ── Technique 7 ──────────────────────────────────────────────────────
        put(7, 3, new SkillDef("jujutsu.technique.kick", 50.0, false, true));
        put(7, 4, new SkillDef("jujutsu.technique.attack4", 50.0, false, true));
        // Both flags are true here with a nonzero cost, a combination the short form cannot
        // express.
        put(7, 5, new SkillDef("jujutsu.technique.kashimo1", 200.0, true, true));
        put(7, 10, new SkillDef("jujutsu.technique.kashimo2", 100.0, true, true));
        // An effect key stored at zero cost with the flags true and false.
        put(7, 15, new SkillDef("effect.mythical_beast_amber_effect", 0.0, true, false));
        put(7, 16, "jujutsu.technique.kashimo_ah", 100.0);
        put(7, 17, "jujutsu.technique.kashimo_energy_wave", 250.0);
        put(7, 19, new SkillDef("jujutsu.technique.flying_kick", 400.0, false, true));
        put(7, 20, "effect.domain_expansion", 1250.0);

        // ── Technique 8 ──────────────────────────────────────────────────────
        put(8, 5, "jujutsu.technique.dagon1", 100.0);
        put(8, 6, "jujutsu.technique.dagon2", 150.0);
        put(8, 7, "jujutsu.technique.dagon3", 150.0);
        put(8, 9, "jujutsu.technique.dagon5", 250.0);
        put(8, 10, "entity.jujutsucraft.bathynomus_giganteus", 400.0);
        put(8, 20, "jujutsu.technique.dagon20", 1250.0);

        // ── Technique 9 ──────────────────────────────────────────────────────
        put(9, 4, new SkillDef("jujutsu.technique.attack7", 50.0, false, true));
        put(9, 5, "jujutsu.technique.shoot", 500.0);
        put(9, 6, "entity.jujutsucraft.garuda", 75.0);
        put(9, 10, new SkillDef("effect.star_rage", 0.0, true, false));
        put(9, 20, "jujutsu.technique.tsukumo_domain", 1250.0);

        // ── Technique 10 ─────────────────────────────────────────────────────
        put(10, 5, "jujutsu.technique.choso1", 120.0);
        put(10, 6, "jujutsu.technique.choso2", 25.0);
        put(10, 7, "jujutsu.technique.choso3", 200.0);
        put(10, 8, "jujutsu.technique.choso4", 100.0);
        put(10, 9, "jujutsu.technique.choso5", 100.0);
        put(10, 16, "jujutsu.technique.choso6", 400.0);
        // An item key occupies a skill slot like any technique key; the table does not distinguish
        // prefixes.
        put(10, 18, "item.jujutsucraft.wing_king_chestplate", 150.0);
        put(10, 20, "effect.domain_expansion", 1250.0);

        // ── Technique 11 ─────────────────────────────────────────────────────
        put(11, 5, new SkillDef("jujutsu.technique.attack4", 50.0, false, true));
        put(11, 6, new SkillDef("jujutsu.technique.attack9", 100.0, false, true));
        put(11, 7, new SkillDef("jujutsu.technique.attack8", 200.0, false, true));
        put(11, 15, "jujutsu.technique.bird_strike", 200.0);
        put(11, 20, "effect.domain_expansion", 1250.0);

        // ── Technique 12 ─────────────────────────────────────────────────────
        put(12, 5, new SkillDef("jujutsu.technique.granite_blast", null, "1", 200.0, false, false));
        put(12, 6, new SkillDef("jujutsu.technique.granite_blast", null, "2", 300.0, false, false));
        put(12, 20, "jujutsu.technique.ishigori_domain", 1000.0);

        // ── Technique 13 ─────────────────────────────────────────────────────
        put(13, 5, new SkillDef("jujutsu.technique.nanami1", 25.0, true, false));
        put(13, 6, new SkillDef("jujutsu.technique.attack4", 50.0, false, true));
        put(13, 7, new SkillDef("jujutsu.technique.attack9", 100.0, false, true));
        put(13, 10, "jujutsu.technique.nanami2", 400.0);
        put(13, 20, "jujutsu.technique.nanami_domain", 1000.0);

        // ── Technique 14 ─────────────────────────────────────────────────────
        put(14, 5, "jujutsu.technique.hanami1", 120.0);
        put(14, 6, "jujutsu.technique.hanami2", 80.0);
        put(14, 10, "jujutsu.technique.hanami10", 500.0);
        put(14, 15, new SkillDef("jujutsu.technique.hanami15", 0.0, true, false));
        put(14, 20, "jujutsu.technique.hanami_domain", 1250.0);

        // ── Technique 15 ─────────────────────────────────────────────────────
        put(15, 3, new SkillDef("jujutsu.technique.attack6", 50.0, false, true));
        put(15, 4, new SkillDef("jujutsu.technique.attack7", 50.0, false, true));
        put(15, 5, "jujutsu.technique.idle_transfiguration", 100.0);
        put(15, 6, "entity.jujutsucraft.entity_mahito_hand_3", 100.0);
        put(15, 7, "jujutsu.technique.mahito7", 25.0);
        // The six-argument form with a second key and a null third argument. Slots 8, 9 and 10
        // share the first key and are told apart by the second key.
        put(15, 8, new SkillDef("jujutsu.technique.mahito_soul_multiplicity", "jujutsu.technique.mahito_body_repel1", null, 150.0, false, false));
        put(15, 9, new SkillDef("jujutsu.technique.mahito_soul_multiplicity", "jujutsu.technique.mahito_body_repel2", null, 300.0, false, false));
        put(15, 10, new SkillDef("jujutsu.technique.mahito_soul_multiplicity", "entity.jujutsucraft.polymorphic_soul_isomer", null, 200.0, false, false));
        // The six-argument form again, here pairing a different first key with an effect key as
        // the second argument.
        put(15, 15, new SkillDef("jujutsu.technique.mahito_idel_mutation", "effect.instant_spirit_bodyof_distorted_killing_effect", null, 500.0, false, false));
        put(15, 16, new SkillDef("jujutsu.technique.attack8", 200.0, false, true));
        put(15, 20, "jujutsu.technique.mahito_domain", 1250.0);

        // ── Technique 16 ─────────────────────────────────────────────────────
        put(16, 4, new SkillDef("jujutsu.technique.attack4", 50.0, false, true));
        put(16, 5, new SkillDef("jujutsu.technique.attack6", 50.0, false, true));
        put(16, 6, new SkillDef("jujutsu.technique.attack7", 50.0, false, true));
        put(16, 7, new SkillDef("jujutsu.technique.air_cannon", 250.0, false, true));
        put(16, 8, new SkillDef("jujutsu.technique.mahoraga8", 150.0, false, true));
        put(16, 15, new SkillDef("jujutsu.technique.mahoraga15", 300.0, false, true));
        put(16, 19, "jujutsu.technique.mahoraga19", 500.0);

        // ── Technique 17 ─────────────────────────────────────────────────────
        put(17, 6, new SkillDef("jujutsu.technique.flying_kick", 100.0, false, true));
        // A message key stored in a skill slot, at a higher cost than the entry at slot 15 below
        // it.
        put(17, 10, "jujutsu.message.takaba2", 500.0);
        put(17, 15, "jujutsu.message.takaba1", 200.0);
        put(17, 20, "effect.domain_expansion", 1000.0);

        // ── Technique 18 ─────────────────────────────────────────────────────
        put(18, 10, new SkillDef("jujutsu.technique.cancel", 0.0, true, true));
        put(18, 15, "jujutsu.technique.uzumaki", 300.0);
        // Slots 17 to 19 of technique 18 cost 1500, 1750 and 2000. The 2000 at slot 19 is the
        // largest cost anywhere in the table.
        put(18, 17, "jujutsu.technique.geto_set1", 1500.0);
        put(18, 18, "jujutsu.technique.geto_set2", 1750.0);
        put(18, 19, "jujutsu.technique.geto_set3", 2000.0);
        put(18, 20, "entity.jujutsucraft.entity_womb_profusion", 1250.0);

        // ── Technique 19 ─────────────────────────────────────────────────────
        put(19, 5, new SkillDef("effect.projection_sorcery", 40.0, true, false));
        put(19, 7, "jujutsu.technique.top_speed", 300.0);
        put(19, 10, "jujutsu.technique.air_explode", 125.0);
        put(19, 20, "entity.jujutsucraft.entity_time_cell_moon_palace", 1250.0);

        // ── Technique 20 ─────────────────────────────────────────────────────
        put(20, 3, new SkillDef("jujutsu.technique.attack7", 50.0, false, true));
        put(20, 4, new SkillDef("jujutsu.technique.attack4", 50.0, false, true));
        put(20, 5, new SkillDef("jujutsu.technique.boogie_woogie", 10.0, true, false));
        put(20, 6, new SkillDef("jujutsu.technique.todo_lariat", 100.0, false, true));
        put(20, 7, new SkillDef("jujutsu.technique.attack9", 100.0, false, true));
        put(20, 15, new SkillDef("jujutsu.technique.todo_ultra", 600.0, false, true));
        put(20, 20, "effect.domain_expansion", 1250.0);

        // ── Technique 21 ─────────────────────────────────────────────────────
        put(21, 5, new SkillDef("jujutsu.technique.itadori1", 50.0, false, true));
        put(21, 6, new SkillDef("jujutsu.technique.attack9", 100.0, false, true));
        put(21, 8, "jujutsu.technique.dismantle", 200.0);
        put(21, 13, "advancements.skill_piercing_blood.title", 200.0);
        // Long-form entry at cost 1000, a value that elsewhere mostly appears on slot-20 entries.
        put(21, 18, new SkillDef("effect.jujutsucraft.deep_concentration", 1000.0, false, true));
        put(21, 19, new SkillDef("effect.sukuna_effect", 0.0, true, true));
        put(21, 20, "effect.domain_expansion", 1250.0);

        // ── Technique 22 ─────────────────────────────────────────────────────
        put(22, 5, "jujutsu.technique.jinichi5", 100.0);
        put(22, 7, "jujutsu.technique.jinichi7", 500.0);
        put(22, 8, "jujutsu.technique.jinichi8", 200.0);
        put(22, 10, "jujutsu.technique.jinichi10", 800.0);
        put(22, 20, "effect.domain_expansion", 1000.0);

        // ── Technique 23 ─────────────────────────────────────────────────────
        put(23, 4, new SkillDef("jujutsu.technique.attack4", 50.0, false, true));
        put(23, 5, "jujutsu.technique.cockroach1", 100.0);
        put(23, 6, "jujutsu.technique.cockroach2", 150.0);
        put(23, 7, "jujutsu.technique.cockroach3", 250.0);
        put(23, 8, "entity.jujutsucraft.earthen_insect_trance", 100.0);
        put(23, 20, "effect.domain_expansion", 1250.0);

        // ── Technique 24 ─────────────────────────────────────────────────────
        put(24, 5, "jujutsu.technique.uraume_5", 50.0);
        put(24, 6, "jujutsu.technique.uraume_6", 120.0);
        put(24, 8, "jujutsu.technique.uraume_8", 250.0);
        put(24, 9, "jujutsu.technique.uraume_9", 300.0);
        put(24, 20, "effect.domain_expansion", 1250.0);

        // ── Technique 25 ─────────────────────────────────────────────────────
        put(25, 5, "entity.jujutsucraft.gravestone_3", 100.0);
        put(25, 6, "jujutsu.technique.breath", 100.0);
        put(25, 20, "effect.domain_expansion", 1250.0);

        // ── Technique 26 ─────────────────────────────────────────────────────
        put(26, 5, "item.jujutsucraft.blazing_courage", 100.0);
        put(26, 11, "jujutsu.technique.ogi1", 100.0);
        put(26, 12, "jujutsu.technique.ogi2", 50.0);
        put(26, 13, "jujutsu.technique.ogi3", 125.0);
        put(26, 14, "jujutsu.technique.ogi4", 150.0);
        put(26, 15, "jujutsu.technique.ogi5", 200.0);
        put(26, 19, "jujutsu.technique.ogi9", 800.0);
        put(26, 20, "effect.domain_expansion", 1250.0);

        // ── Technique 27 ─────────────────────────────────────────────────────
        put(27, 5, new SkillDef("item.jujutsucraft.gavel", 0.0, false, true));
        put(27, 6, new SkillDef("jujutsu.technique.attack4", 50.0, false, true));
        put(27, 7, new SkillDef("jujutsu.technique.higuruma1", 50.0, false, true));
        put(27, 8, new SkillDef("jujutsu.technique.higuruma2", 100.0, false, true));
        put(27, 10, new SkillDef("jujutsu.technique.attack8", 50.0, false, true));
        put(27, 11, new SkillDef("jujutsu.technique.higuruma3", 200.0, false, true));
        put(27, 19, new SkillDef("advancements.battle_hiromi_higuruma.title", 0.0, true, true));
        put(27, 20, "jujutsu.technique.higuruma20", 1000.0);

        // ── Technique 28 ─────────────────────────────────────────────────────
        put(28, 15, "entity.jujutsucraft.entity_jacobs_ladder_circle", 700.0);
        put(28, 20, "effect.domain_expansion", 1000.0);

        // ── Technique 29 ─────────────────────────────────────────────────────
        put(29, 4, new SkillDef("jujutsu.technique.flying_kick", 100.0, false, true));
        put(29, 5, new SkillDef("jujutsu.technique.hakari5", 50.0, true, false));
        put(29, 6, "jujutsu.technique.hakari6", 50.0);
        // The short form also accepts a zero cost; this is the only short-form entry with cost
        // 0.0.
        put(29, 7, "jujutsu.technique.hakari7", 0.0);
        put(29, 20, "jujutsu.technique.hakari20", 1000.0);

        // ── Technique 30 ─────────────────────────────────────────────────────
        put(30, 5, new SkillDef("effect.jujutsucraft.prayer_song", 400.0, true, false));
        put(30, 6, new SkillDef("jujutsu.technique.attack9", 100.0, false, true));
        put(30, 20, "effect.domain_expansion", 1000.0);

        // ── Technique 31 ─────────────────────────────────────────────────────
        put(31, 5, new SkillDef("jujutsu.technique.kusakabe1", 200.0, false, true));
        // Technique 31 holds only slots 5 and 7 and no slot 20.
        put(31, 7, new SkillDef("jujutsu.technique.kusakabe3", 200.0, false, true));

        // ── Technique 32 ─────────────────────────────────────────────────────
        put(32, 5, "jujutsu.technique.chojuro1", 120.0);
        put(32, 9, "jujutsu.technique.chojuro2", 350.0);
        put(32, 20, "effect.domain_expansion", 1000.0);

        // ── Technique 33 ─────────────────────────────────────────────────────
        put(33, 6, "jujutsu.technique.yaga6", 100.0);
        put(33, 10, "jujutsu.technique.yaga10", 250.0);
        put(33, 15, "jujutsu.technique.yaga15", 500.0);
        put(33, 20, "effect.domain_expansion", 1000.0);

        // ── Technique 34 ─────────────────────────────────────────────────────
        put(34, 6, "jujutsu.technique.kugisaki2", 100.0);
        put(34, 20, "effect.domain_expansion", 1000.0);

        // ── Technique 35 ─────────────────────────────────────────────────────
        put(35, 5, "entity.jujutsucraft.moon_dregs", 250.0);
        put(35, 20, "effect.domain_expansion", 1250.0);

        // ── Technique 36 ─────────────────────────────────────────────────────
        put(36, 5, "jujutsu.technique.nishimiya1", 50.0);
        put(36, 6, "jujutsu.technique.nishimiya2", 120.0);
        put(36, 10, "jujutsu.technique.nishimiya3", 400.0);
        put(36, 20, "effect.domain_expansion", 1250.0);

        // ── Technique 37 ─────────────────────────────────────────────────────
        put(37, 5, "entity.jujutsucraft.shikigami_heterocephalus_glaber", 500.0);
        put(37, 6, "entity.jujutsucraft.shikigami_pterosaur", 500.0);
        put(37, 10, new SkillDef("jujutsu.technique.cancel", 0.0, true, true));
        put(37, 20, "effect.domain_expansion", 1000.0);

        // ── Technique 38 ─────────────────────────────────────────────────────
        put(38, 10, "jujutsu.technique.uro10", 200.0);
        put(38, 20, "effect.domain_expansion", 1000.0);

        // ── Technique 39 ─────────────────────────────────────────────────────
        put(39, 5, new SkillDef("jujutsu.technique.attack7", 50.0, false, true));
        put(39, 6, new SkillDef("jujutsu.technique.attack6", 50.0, false, true));
        put(39, 7, new SkillDef("jujutsu.technique.attack4", 50.0, false, true));
        put(39, 8, "jujutsu.technique.yorozu9", 10.0);
        put(39, 9, "jujutsu.technique.yorozu10", 25.0);
        put(39, 12, "jujutsu.technique.yorozu8", 400.0);
        put(39, 14, "item.jujutsucraft.insect_armor_chestplate", 1200.0);
        put(39, 15, "entity.jujutsucraft.true_sphere", 1500.0);
        // Slot numbers and costs are not ordered together: slot 12 costs 400 while slot 15 costs
        // 1500 and slot 20 costs 1000.
        put(39, 20, "jujutsu.technique.yorozu20", 1000.0);

        // ── Technique 40 ─────────────────────────────────────────────────────
        put(40, 5, "jujutsu.technique.ino1", 150.0);
        put(40, 6, new SkillDef("jujutsu.technique.ino2", 250.0, true, false));
        put(40, 7, new SkillDef("jujutsu.technique.ino3", 250.0, true, false));
        put(40, 8, "jujutsu.technique.ino4", 800.0);
        put(40, 20, "effect.domain_expansion", 1250.0);

        // ── Technique 41 ─────────────────────────────────────────────────────
        put(41, 5, "jujutsu.technique.kaori2", 75.0);
        put(41, 10, "jujutsu.technique.kaori1", 150.0);
        put(41, 20, "effect.domain_expansion", 1250.0);

        // ── Technique 43 ─────────────────────────────────────────────────────
        put(43, 3, new SkillDef("jujutsu.technique.attack4", 50.0, false, true));
        // No entries are registered for technique 42, so get(42, s) returns null for every s and
        // hasCustomSkills(42) is false.
        put(43, 4, new SkillDef("jujutsu.technique.attack7", 50.0, false, true));
        put(43, 5, "entity.jujutsucraft.rozetsu_shikigami", 200.0);
        put(43, 6, "entity.jujutsucraft.rozetsu_shikigami_vessel", 250.0);
        put(43, 7, "entity.jujutsucraft.rozetsu_shikigami_vessel_2", 400.0);
        put(43, 20, "jujutsu.technique.rozetsu_domain", 1250.0);

        // ── Technique 44 ─────────────────────────────────────────────────────
        put(44, 5, "item.jujutsucraft.kitchen_knife", 50.0);
        put(44, 10, "entity.jujutsucraft.car", 200.0);
        put(44, 11, "entity.jujutsucraft.truck", 300.0);
        put(44, 15, "entity.jujutsucraft.entity_house", 600.0);
        put(44, 20, "effect.domain_expansion", 1000.0);

        // ── Technique 45 ─────────────────────────────────────────────────────
        put(45, 5, "item.jujutsucraft.tooth", 100.0);
        put(45, 10, "item.jujutsucraft.eye", 400.0);
        put(45, 20, "effect.domain_expansion", 1000.0);

        // ── Technique 46 ─────────────────────────────────────────────────────
        put(46, 10, "entity.jujutsucraft.entity_eye_ranta", 250.0);
        put(46, 20, "effect.domain_expansion", 1000.0);

        // ── Technique 47 ─────────────────────────────────────────────────────
        put(47, 4, new SkillDef("jujutsu.technique.attack7", 50.0, false, true));
        put(47, 5, new SkillDef("jujutsu.technique.crystal1", 100.0, false, true));
        put(47, 6, "jujutsu.technique.crystal2", 50.0);
        put(47, 7, "jujutsu.technique.crystal3", 100.0);
        put(47, 8, "jujutsu.technique.crystal4", 400.0);
        put(47, 9, "jujutsu.technique.crystal5", 300.0);
        put(47, 10, "jujutsu.technique.crystal6", 100.0);
        put(47, 15, "jujutsu.technique.crystal7", 500.0);
        // Last entry. Once the static block finishes, the table holds 47 technique keys: -1, 1
        // through 41 and 43 through 47.
        put(47, 20, "effect.domain_expansion", 1000.0);
    }

    /**
     * All entries go through this method. computeIfAbsent creates the inner map the first time a
     * technique is seen, and later calls reuse it. For example, put(1, 5, …) creates the map for
     * technique 1, and put(1, 6, …) adds to that same map. A second put with an existing technique
     * and slot pair replaces the earlier SkillDef without any signal.
     */
    private static void put(int technique, int slot, SkillDef def) {
        TABLE.computeIfAbsent(technique, k -> new HashMap<>()).put(slot, def);
    }

    /**
     * Short form that wraps the key and cost into the four-argument SkillDef with both flags
     * false, then delegates to the map-filling overload above.
     */
    private static void put(int technique, int slot, String key, double cost) {
        put(technique, slot, new SkillDef(key, cost, false, false));
    }

    /**
     * Two-step lookup with null at either step. get(1, 6) finds technique 1's map and returns its
     * slot-6 entry. get(1, 8) finds the map but no slot 8 and returns null. get(42, 5) stops at
     * the outer map and returns null.
     */
    public static SkillDef get(int technique, int slot) {
        Map<Integer, SkillDef> bySlot = TABLE.get(technique);
        // This guard is required because TABLE.get returns null for an unknown technique. Calling
        // get on that null would throw a NullPointerException.
        if (bySlot == null) return null;
        return bySlot.get(slot);
    }

    /** Returns true if the technique has any entry in the table */
    public static boolean hasCustomSkills(int technique) {
        // True exactly for the 47 techniques that received a put. Because inner maps are created
        // only inside put, a true result also means that technique has at least one slot entry,
        // though not necessarily the slot a caller wants.
        return TABLE.containsKey(technique);
    }

    /** Convenience: basic attack key for the given slot */
    public static String attackKey(int slot) {
        // Builds the key by adding one to the slot and appending it: slot 3 gives
        // jujutsu.technique.attack4. There is no range check, so slot -1 yields attack0.
        // Integer.MAX_VALUE wraps on the addition and yields attack-2147483648.
        return "jujutsu.technique.attack" + (slot + 1);
    }
}
