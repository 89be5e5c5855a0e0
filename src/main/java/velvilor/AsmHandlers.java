/*
 * Computes the squared reach limit that the rewritten entity-use handler in ClassTransformerLs
 * compares against, in place of its fixed constants. The base is 6 or 3 blocks, chosen by the
 * proxy's isLongDistance. Every "distance" weapon effect amount is added to it, and the sum is
 * squared. If the player cannot see the entity, 0 is returned instead.
 */
package velvilor;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class AsmHandlers {

    // Returns the squared reach distance, or 0 when the target is not visible
    public static double getDamageDistance(EntityPlayer player, Entity entity) {
        // Starts at 6 when isLongDistance is true, otherwise 3. It is an AtomicInteger only so the
        // forEach lambda below can add to it.
        AtomicInteger result = new AtomicInteger(VelviLor.Proxy.INSTANCE.isLongDistance(player, entity) ? 6 : 3);
        Map<String, Config.EffectData> effects = VelviLor.getWeaponEffects(player);
        if (effects != null)
            effects.forEach((k, v) -> {
                if ("distance".equals(k) && v != null) {
                    // With base 3 and a "distance" effect of amount 2, the sum is 5 and the method
                    // returns 25.
                    result.set(result.get() + v.amount);
                }
            });
        // Visibility is checked only after the sum is built. A null entity skips the check and
        // keeps the full reach.
        if (entity != null && !canPlayerSeeEntity(player, entity))
            return 0;
        return result.get() * result.get();
    }

    /**
     * Each row of offs holds x, y and z offsets for the player, then x, y and z offsets for the
     * entity. The seven pairs are tried in order, and the first pair for which w.func_72933_a
     * returns null counts as visible. Null arguments count as not visible.
     */
    private static boolean canPlayerSeeEntity(EntityPlayer player, Entity e) {
        if (player == null || e == null) return false;
        double[][] offs = {
                {0, 0, 0, 0, 0, 0},
                {0, player.func_70047_e(), 0, 0, 0, 0},
                {0, 0, 0, 0, e.func_70047_e(), 0},
                {0, player.func_70047_e(), 0, 0, e.func_70047_e(), 0},
                {0, 0.5, 0, 0, 0, 0},
                {0, 0, 0, 0, 0.5, 0},
                {0, 0.5, 0, 0, 0.5, 0}
        };
        World w = player.field_70170_p;
        for (double[] sub : offs) {
            Vec3 v1 = Vec3.func_72443_a(player.field_70165_t + sub[0], player.field_70163_u + sub[1], player.field_70161_v + sub[2]);
            Vec3 v2 = Vec3.func_72443_a(e.field_70165_t + sub[3], e.field_70163_u + sub[4], e.field_70161_v + sub[5]);
            if (w.func_72933_a(v1, v2) == null)
                return true;
        }
        return false;
    }
}
