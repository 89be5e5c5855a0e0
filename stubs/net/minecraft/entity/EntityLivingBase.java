// Stand-in for Minecraft 1.7.10 (not the game's code): a living entity with attributes, health
// and potion effects. A hit posts LivingHurtEvent, then lowers health by what the event leaves.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class EntityLivingBase extends Entity {
    /** Active potion effects by potion id. */
    public final Map<Integer, PotionEffect> potionEffects = new HashMap<>();
    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<>();
    private EntityLivingBase lastAttacker;
    private float health;

    public EntityLivingBase(World world) {
        super(world);
        // The game's base class registers movement speed and knockback resistance here, but not
        // attack damage.
        attributes.put(SharedMonsterAttributes.field_111267_a, new ModifiableAttributeInstance(SharedMonsterAttributes.field_111267_a));
        attributes.put(SharedMonsterAttributes.field_111264_e, new ModifiableAttributeInstance(SharedMonsterAttributes.field_111264_e));
        health = func_110138_aP();
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.get(attribute);
    }

    public void func_70690_d(PotionEffect effect) {
        potionEffects.put(effect.func_76456_a(), effect);
    }

    public void func_70691_i(float amount) {
        func_70606_j(health + amount);
    }

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        return (float) attributes.get(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public void func_70606_j(float newHealth) {
        health = Math.max(0.0F, Math.min(newHealth, func_110138_aP()));
    }

    public EntityLivingBase func_110144_aD() {
        return lastAttacker;
    }

    public boolean func_70685_l(Entity entity) {
        return field_70170_p.func_72933_a(Vec3.func_72443_a(field_70165_t, field_70163_u + func_70047_e(), field_70161_v),
                Vec3.func_72443_a(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v)) == null;
    }

    public ItemStack func_70694_bm() {
        // Always null here; in the game this method is abstract and each kind of living entity
        // supplies its own.
        return null;
    }

    /** A hit while more than 10 ticks of hurt immunity are left is ignored; a hit gives 20. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // The game instead lets a stronger hit during immunity deal the difference, and it posts
        // LivingAttackEvent first.
        if (field_70172_ad > 10) {
            return false;
        }
        field_70172_ad = 20;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        if (source.func_76346_g() instanceof EntityLivingBase) {
            lastAttacker = (EntityLivingBase) source.func_76346_g();
        }
        func_70606_j(health - event.ammount);
        return true;
    }
}
