/*
 * Gives items a level stored in their NBT, and uses a JSON config to map weapons and armour sets,
 * at each level, to named effects. On server start the JSON beside the suggested config file is
 * read and parsed into the static config. The raw text is also sent to each player who joins, so
 * the client parses the same data for tooltips. On every server-side player tick, matched effects
 * become attribute modifiers, potion effects, healing and food. Hurt events apply chance-based
 * effects for defence and offence, and a nested proxy supplies level-station GUIs and particles
 * for each side.
 */
package velvilor;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import net.divinerpg.utils.items.JourneyItemsArmor;
import net.minecraft.client.Minecraft;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionAttackDamage;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import velvilor.particles.ParticlesPurple;
import velvilor.particles.ParticlesRed;
import velvilor.particles.ParticlesWhite;
import velvilor.particles.ParticlesYellow;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.tuple.Pair;

import ru.harvax.OmegaHolograms;

/**
 * One instance, injected into INSTANCE, is registered on both event buses. Its handlers share the
 * static config, which readConfig replaces as a whole.
 */
@Mod(modid = "levels", name = "Levels", version = "1.8")
public class VelviLor {

    /**
     * These four fields hold the items in the armour slots as of the last client player tick. Only
     * onClientTick writes or reads them.
     */
    private Item boots = null;
    private Item body = null;
    private Item legs = null;
    private Item helmet = null;
    /**
     * The fixed UUIDs let each tick find the modifier this class added before, through the
     * attribute lookup, so it is replaced rather than stacked.
     */
    private final UUID healthId = UUID.fromString("c90a97d0-8d1e-11e9-bc42-526af7264f64");
    private final UUID damageId = UUID.fromString("fcb925a8-aaea-11e9-a2a3-2a2ae2dbcce4");

    /**
     * Both sides register this channel in preInit. The discriminators 0 and 1 used there must
     * match on client and server.
     */
    static final SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.newSimpleChannel("levels");
    /**
     * The tab icon is the level station's item. levelStation is read when the icon is asked for,
     * so it must be assigned in preInit by then.
     */
    public static CreativeTabs tab = new CreativeTabs("velvilor") {

        @Override
        public Item func_78016_d() {
            return Item.func_150898_a(levelStation);
        }

    };
    /**
     * These static fields are assigned once, in preInit, before any other handler runs.
     */
    public static BlockLevelStation levelStation;
    public static ItemGem gem;
    public static ItemStabilizer stabilizer;
    private static Potion damage;

    /**
     * The config file path must be saved here, because loadConfigFile relies on it at server
     * start.
     */
    @Mod.EventHandler
    public void onFMLPreInitialization(final FMLPreInitializationEvent event) {
        this.suggestedConfigurationFile = event.getSuggestedConfigurationFile();

        // The block is registered before its tile entity and the items. The tab icon and the GUIs
        // depend on these registrations.
        levelStation = new BlockLevelStation();
        GameRegistry.registerBlock(levelStation, "level_station");
        GameRegistry.registerTileEntity(TileLevelStation.class, "level_station");
        gem = new ItemGem();
        GameRegistry.registerItem(gem, "gem");
        stabilizer = new ItemStabilizer();
        GameRegistry.registerItem(stabilizer, "stabilizer");

        damage = new PotionAttackDamage(31, false, 964304) {
            {
                func_76390_b("potion.damageBoost");
                func_111184_a(SharedMonsterAttributes.field_111264_e, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0D, 2);
            }

            @Override
            public double func_111183_a(int amplifier, AttributeModifier modifier) {
                return Float.intBitsToFloat(amplifier) - 1.0F;
            }

        };
        // Config packets run on the client and improve packets on the server. The method
        // references bind to this instance.
        channel.registerMessage(this::receiveConfig, PacketConfig.class, 0, Side.CLIENT);
        channel.registerMessage(this::receiveImprove, PacketImprove.class, 1, Side.SERVER);
        // GUI id 0 is handled by whichever proxy subclass was injected for this side.
        NetworkRegistry.INSTANCE.registerGuiHandler(INSTANCE, Proxy.INSTANCE);
        // The Forge bus delivers join, tooltip and hurt events, while the FML bus delivers the
        // tick events handled below.
        MinecraftForge.EVENT_BUS.register(INSTANCE);
        FMLCommonHandler.instance().bus().register(INSTANCE);
    }

    /**
     * Runs on the client and replaces the static config with the server's JSON, so tooltips and
     * effect lookups match the server. The handler sends no reply.
     */
    private IMessage receiveConfig(PacketConfig packet, MessageContext ctx) {
        VelviLor.readConfig(packet.jsonString);
        return null;
    }

    /**
     * A client asks here for the station at the given coordinates to be improved.
     */
    private IMessage receiveImprove(PacketImprove packet, MessageContext ctx) {
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        // The +0.5 offsets target the block's centre. Requests from farther than the
        // squared-distance limit of 64, which is 8 blocks, are dropped without a reply.
        if (player.func_70092_e(packet.x + 0.5D, packet.y + 0.5D, packet.z + 0.5D) > 64.0D) {
            return null;
        }
        TileEntity tileEntity = player.field_70170_p.func_147438_o(packet.x, packet.y, packet.z);
        System.out.println("[Debug] trying to open container");
        // Coordinates that hold no TileLevelStation are ignored.
        if (tileEntity instanceof TileLevelStation) {
            TileLevelStation tile = (TileLevelStation)tileEntity;
            tile.improve();
        }
        return null;
    }

    /**
     * The file must be loaded before readConfig parses jsonString. Otherwise readConfig would
     * parse a null string.
     */
    @Mod.EventHandler
    public void onFMLServerStarting(FMLServerStartingEvent event) {
        loadConfigFile();
        event.registerServerCommand(new CommandSync());
        readConfig(jsonString);
    }

    /**
     * Fills jsonString, which readConfig parses and onEntityJoinWorld forwards to clients.
     */
    public void loadConfigFile() {
        try {
            // The trailing "cfg" is swapped for "json", so a suggested path ending levels.cfg
            // becomes levels.json in the same folder.
            File file = new File(this.suggestedConfigurationFile.getPath().replaceAll("cfg$", "json"));
            System.out.println(file);
            if (file.exists()) {
                System.out.println(file);
                jsonString = FileUtils.readFileToString(file);
            } else {
                // With no file present, "{}" parses to a Config whose collections stay null.
                // getWeaponEffects checks for that case.
                jsonString = "{}";
            }
        } catch (IOException ioException) {
            // A read failure is rethrown unchecked, which aborts server start.
            throw new RuntimeException(ioException);
        }
    }

    /**
     * Spawns flame particles around the player while all four slots hold the full flame armour set
     * from the imported armour class.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onClientTick(TickEvent.PlayerTickEvent event) {
        // A single-player game fires this on the integrated server's thread too; only the client
        // thread may use the armour fields below.
        if (event.side != Side.CLIENT)
            return;
        Random rand = new Random();
        ItemStack stackBoots = event.player.field_71071_by.func_70440_f(0);
        ItemStack stackLegs = event.player.field_71071_by.func_70440_f(1);
        ItemStack stackBody = event.player.field_71071_by.func_70440_f(2);
        ItemStack stackHelmet = event.player.field_71071_by.func_70440_f(3);
        // An empty slot yields null, so an incomplete set fails the identity check below.
        this.boots = stackBoots != null ? stackBoots.func_77973_b() : null;
        this.body = stackBody != null ? stackBody.func_77973_b() : null;
        this.legs = stackLegs != null ? stackLegs.func_77973_b() : null;
        this.helmet = stackHelmet != null ? stackHelmet.func_77973_b() : null;
        if (this.boots == JourneyItemsArmor.flameBoots && this.body == JourneyItemsArmor.flameChestPlate && this.legs == JourneyItemsArmor.flameLeggings && this.helmet == JourneyItemsArmor.flameHelmet) {
            // Each particle is placed at random in a box around the player. For example, a width
            // of 0.6 gives a horizontal spread of ±1.05 blocks, and the height range runs from the
            // feet up to 0.5 above the body height.
            event.player.field_70170_p.func_72869_a("flame", event.player.field_70165_t + (rand.nextDouble() - 0.5) * (event.player.field_70130_N + 1.5), event.player.field_70163_u + rand.nextDouble() * (event.player.field_70131_O + 0.5) - event.player.field_70129_M, event.player.field_70161_v + (rand.nextDouble() - 0.5) * (event.player.field_70130_N + 1.5), 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Fires for each server player entity that enters a world, so the config is resent whenever
     * that happens, not only at first login.
     */
    @SubscribeEvent
    public void onEntityJoinWorld(final EntityJoinWorldEvent event) {
        if (event.entity instanceof EntityPlayerMP) {
            channel.sendTo(new PacketConfig(jsonString), (EntityPlayerMP)event.entity);
        }
    }

    /**
     * Parses the JSON into a new Config and assigns it to the static field. The server calls this
     * at start, and the client calls it on the config packet.
     */
    public static void readConfig(String jsonString) {
        // Item values are JSON strings looked up in the item registry by name. The armour map,
        // whose keys are sets of items, is read from a JSON list of objects with "key" and "value"
        // fields, using Entry.
        config = new GsonBuilder().registerTypeAdapter(Item.class, (JsonDeserializer<Item>)(json, typeOfT, context) -> (Item)Item.field_150901_e.func_82594_a(json.getAsString())).registerTypeAdapter((new TypeToken<Map<Set<Item>, Map<Integer, Map<String, Config.EffectData>>>>() {}).getType(), (JsonDeserializer<Map<Set<Item>, Map<Integer, Map<String, Config.EffectData>>>>)(json, typeOfT, context) -> {
            List<Entry<Set<Item>, Map<Integer, Map<String, Config.EffectData>>>> list = context.deserialize(json, (new TypeToken<List<Entry<Set<Item>, Map<Integer, Map<String, Config.EffectData>>>>>()
            {
            }).getType());
            // The list becomes a map. If two entries share the same item set, Collectors.toMap
            // throws IllegalStateException.
            return list.stream().collect(Collectors.toMap(entry -> entry.key, entry -> entry.value));
        }).create().fromJson(jsonString, Config.class);
    }

    /**
     * Adds level and effect lines to the tooltip of any item that a config entry matches at its
     * current level.
     */
    @SubscribeEvent
    public void onItemTooltip(ItemTooltipEvent event) {
        Pair<Map<String, Config.EffectData>, Boolean> allEffects = getAllEffects(event.itemStack);
        // No config entry matches this item at its level: the mod adds no lines.
        if (allEffects.getRight() == null) {
            return;
        }
        // The level is 0 when the stack has no tag. In that case the header block is skipped, but
        // the matched effects below are still listed.
        int level = getItemStackLevel(event.itemStack);
        if (level != 0) {
            event.toolTip.add(" ");
            // A maxed item gets an extra line above the level line.
            if (TileLevelStation.isThisItemMaxedOut(event.itemStack)) {
                event.toolTip.add("\u00a7y" + StatCollector.func_74837_a("tooltip.maxedout", level));
            }
            if (level == 1)
                event.toolTip.add(EnumChatFormatting.WHITE + StatCollector.func_74837_a("tooltip.level", level));
            if (level == 2)
                event.toolTip.add(EnumChatFormatting.DARK_BLUE + StatCollector.func_74837_a("tooltip.level", level));
            if (level == 3)
                event.toolTip.add(EnumChatFormatting.GREEN + StatCollector.func_74837_a("tooltip.level", level));
            if (level == 4)
                event.toolTip.add(EnumChatFormatting.DARK_RED + StatCollector.func_74837_a("tooltip.level", level));
            if (level == 5)
                event.toolTip.add(EnumChatFormatting.DARK_PURPLE + StatCollector.func_74837_a("tooltip.level", level));
            // Levels 1 to 5 each get their own colour, and every level from 6 up shares the prefix
            // used by the maxed line.
            if (level >= 6)
                event.toolTip.add("\u00a7y" + StatCollector.func_74837_a("tooltip.level", level));
            // The right-hand flag is true for an armour match and false for a weapon match.
            if (allEffects.getRight()) {
                event.toolTip.add(StatCollector.func_74838_a("tooltip.armoreffects"));
            } else {
                event.toolTip.add(StatCollector.func_74838_a("tooltip.effects"));
            }
        }
        // Effects whose names contain "unique" are deduplicated here and shown last under their
        // own header, in the set's iteration order.
        HashSet<String> unique = new HashSet<>();
        allEffects.getLeft().forEach((effectName, effectData) -> {
            // The translated text may contain ${field} placeholders for the public fields of
            // EffectData. For example, "${chance}%" with chance 20 becomes "20%".
            String effectString = ">" + StatCollector.func_74838_a("tooltip.effect." + effectName);
            for (Field field : effectData.getClass().getFields()) {
                try {
                    // Each public field is substituted in turn. A placeholder naming no field
                    // stays as written.
                    effectString = effectString.replaceAll("\\$\\{" + field.getName() + "}", field.get(effectData).toString());
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            if (!effectName.contains("unique")) {
                event.toolTip.add(effectString);
            } else {
                unique.add(effectString);
            }
        });
        // The unique header appears only if at least one unique effect was collected.
        if (!unique.isEmpty()) {
            event.toolTip.add(" ");
            if (allEffects.getRight()) {
                event.toolTip.add(StatCollector.func_74838_a("tooltip.hasUniqueArmor"));
            } else {
                event.toolTip.add(StatCollector.func_74838_a("tooltip.hasUnique"));
            }
            event.toolTip.addAll(unique);
        }
    }

    /**
     * The client spawns particles. The server syncs attribute modifiers and applies the effects of
     * held weapons and worn armour.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.side == Side.CLIENT) {
            ParticleEffects.spawnParticles(event.player.field_70170_p, event.player);
        } else {
            System.out.println(event.player.func_110144_aD());
            // Atomic holders let the lambdas below set flags that are read after the loops.
            AtomicBoolean keepHealthModifier = new AtomicBoolean(false);
            IAttributeInstance healthAttribute = event.player.func_110148_a(SharedMonsterAttributes.field_111267_a);
            // The value is null when no modifier with this id is present, for example after a
            // respawn or before the first match.
            AttributeModifier healthModifier = healthAttribute.func_111127_a(this.healthId);
            AtomicBoolean keepDamageModifier = new AtomicBoolean(false);
            IAttributeInstance damageAttribute = event.player.func_110148_a(SharedMonsterAttributes.field_111264_e);
            AttributeModifier damageModifier = damageAttribute.func_111127_a(this.damageId);
            // The modifier is added once and kept while the effect stays active with the same
            // amount, else replaced; the flag records that it is still wanted this tick so it is
            // not removed below.
            getWeaponEffects(event.player).forEach((effectName, effectData) -> {
                if (effectName.equals("damage")) {
                    // The vanilla attribute rejects a second modifier with the same UUID, so the
                    // old one must be removed before a changed amount is added.
                    if (damageModifier == null || damageModifier.func_111164_d() != effectData.amount) {
                        System.out.println("set attribute damage");
                        if (damageModifier != null)
                            damageAttribute.func_111124_b(damageModifier);
                        // Operation 0 adds the amount directly. For example, an amount of 4 adds 4
                        // to attack damage.
                        AttributeModifier newMod = (new AttributeModifier(this.damageId, "damageBoost", effectData.amount, 0)).func_111168_a(false);
                        damageAttribute.func_111121_a(newMod);
                    }
                    keepDamageModifier.set(true);
                }
            });
            getArmorEffects(event.player).forEach((effectName, effectData) -> {
                if (effectName.equals("health")) {
                    if (healthModifier == null || healthModifier.func_111164_d() != effectData.amount) {
                        System.out.println("set attribute health");
                        if (healthModifier != null)
                            healthAttribute.func_111124_b(healthModifier);
                        AttributeModifier newMod = (new AttributeModifier(this.healthId, "healthBoost", effectData.amount, 0)).func_111168_a(false);
                        healthAttribute.func_111121_a(newMod);
                    }
                    keepHealthModifier.set(true);
                }
                if (effectName.equals("speed")) {
                    // A 2-tick effect renewed every tick keeps speed up for as long as the set is
                    // worn. The amplifier is amount minus 1, so an amount of 1 gives level I.
                    event.player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 2, effectData.amount - 1, true));
                }
                // Every 10 ticks, amount/4 health is restored. For example, an amount of 2 heals
                // 0.5 each half second.
                if (effectName.equals("regeneration") && event.player.field_70173_aa % 10L == 0L) {
                    event.player.func_70691_i(effectData.amount / 4.0F);
                }
                // The period is time seconds of 20 ticks each. With amount as an integer, amount/2
                // rounds down, so an amount of 5 adds 2 food every time seconds.
                if (effectName.equals("saturation") && event.player.field_70173_aa % (effectData.time * 20) == 0L) {
                    // The floating text is shown only when food is still below 20 after the add.
                    event.player.func_71024_bL().func_75122_a(effectData.amount / 2, 0.1F);
                    if (event.player.func_71024_bL().func_75116_a() < 20) {
                        OmegaHolograms.INSTANCE.sendText("\u041d\u0430\u0441\u044b\u0449\u0435\u043d\u0438\u0435", 1042026, event.player);
                    }
                }
            });
            // This runs only when no armour effect claimed the modifier this tick. The modifier is
            // then removed and current health is clamped to the new maximum. For example, at 28
            // health with a maximum of 30 that included +10, health drops to 20.
            if (!keepHealthModifier.get() && healthModifier != null) {
                System.out.println("remove  health attribute");
                healthAttribute.func_111124_b(healthModifier);
                EntityPlayer entityPlayer = event.player;
                if (entityPlayer.func_110143_aJ() > entityPlayer.func_110138_aP()) {
                    entityPlayer.func_70606_j(entityPlayer.func_110138_aP());
                }
            }
            // The damage modifier is removed in the same way once the held weapon no longer
            // supplies "damage". Health needs no clamp here.
            if (!keepDamageModifier.get() && damageModifier != null) {
                System.out.println("remove  damage attribute");
                damageAttribute.func_111124_b(damageModifier);
            }
        }
    }

    /**
     * Only hurt events caused by an entity are handled. The victim's armour effects run first,
     * then the attacker's weapon effects.
     */
    @SubscribeEvent
    public void onLivingHurtEvent(LivingHurtEvent e) {
        if (e.source == null || e.source.func_76346_g() == null)
            return;
        if (e.entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer)e.entityLiving;
            getArmorEffects(player).forEach((effectName, effectData) -> {
                // The attacker takes amount percent of the incoming damage. For example, 10 damage
                // with an amount of 30 returns 3.
                if (effectName.equals("unique.return") && isChance(effectData)) {
                    e.source.func_76346_g().func_70097_a(DamageSource.func_76358_a(player), e.ammount * effectData.amount / 100.0F);
                }
                if (effectName.equals("evasion") && isChance(effectData)) {
                    OmegaHolograms.INSTANCE.sendText("\u0423\u043a\u043b\u043e\u043d!", 16777215, player);
                    // Cancelling the event stops the damage. Effects later in this loop may still
                    // run.
                    e.setCanceled(true);
                }
                // Heals the player by amount on a successful roll. The damage itself is not
                // cancelled.
                if (effectName.equals("restore") && isChance(effectData)) {
                    player.func_70691_i(effectData.amount);
                }
            });
        }
        // This runs even if evasion cancelled the event above, because this check does not look at
        // the cancel flag.
        if (e.source.func_76346_g() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer)e.source.func_76346_g();
            getWeaponEffects(player).forEach((effectName, effectData) -> {
                if (effectName.equals("unique.critical") && isChance(effectData)) {
                    // Scales the hit by amount percent. For example, 10 damage with an amount of
                    // 150 becomes 15.
                    e.ammount = e.ammount * effectData.amount / 100.0F;
                    OmegaHolograms.INSTANCE.sendText("\u041a\u0440\u0438\u0442!", 10420224, e.entityLiving);
                }
                // Applied on every hit with no chance roll. The amount is subtracted from the
                // victim's field_70172_ad counter.
                if (effectName.equals("unique.speedAttack")) {
                    e.entityLiving.field_70172_ad -= effectData.amount;
                }
                // The victim is set on fire for time seconds.
                if (effectName.equals("fire") && isChance(effectData)) {
                    e.entityLiving.func_70015_d(effectData.time);
                }
                // Lasts time seconds at 20 ticks each. The amplifier is amount minus 1, as with
                // speed.
                if (effectName.equals("slow") && isChance(effectData)) {
                    e.entityLiving.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, effectData.time * 20, effectData.amount - 1, true));
                }
                if (effectName.equals("poison") && isChance(effectData)) {
                    e.entityLiving.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, effectData.time * 20, effectData.amount - 1, true));
                }
                if (effectName.equals("damage") && !e.source.func_76355_l().equals("player")) {
                    // A melee hit already carries the bonus through the attack damage modifier
                    // set each tick, so only other hits, such as arrows, get this flat bonus; it
                    // is added after any critical in iteration order, so the result depends on
                    // map ordering.
                    e.ammount += effectData.amount;
                }
                // Gives the attacker a 3-tick effect on each hit, with the amplifier set to amount
                // minus 1.
                if (effectName.equals("speedbreak")) {
                    player.func_70690_d(new PotionEffect(Potion.field_76422_e.field_76415_H, 3, effectData.amount - 1, true));
                }
            });
        }
    }

    public static boolean isChance(int chance) {
        // Math.random lies in [0,1). A chance of 100 or more always passes, 25 passes about a
        // quarter of the time, and 0 passes only on an exact 0.0 draw.
        return (Math.random() <= chance / 100.0D);
    }

    public static boolean isChance(Config.EffectData effectData) {
        return isChance(effectData.chance);
    }

    /**
     * Returns 0 for a null stack, a stack with no tag, or a tag without the LsLevel key. So level
     * 0 and "unlevelled" are the same.
     */
    public static int getItemStackLevel(ItemStack itemStack) {
        if (itemStack != null && itemStack.func_77942_o()) {
            NBTTagCompound nbt = itemStack.func_77978_p();
            if (nbt.func_74764_b("LsLevel"))
                return nbt.func_74762_e("LsLevel");
        }
        return 0;
    }

    /**
     * Needs a non-null stack. Level 0 removes the key and never creates a tag, while any other
     * level writes the key and creates the tag if it is missing.
     */
    public static void setItemStackLevel(ItemStack itemStack, int level) {
        if (itemStack.func_77942_o()) {
            NBTTagCompound nbt = itemStack.func_77978_p();
            if (level == 0) {
                if (nbt.func_74764_b("LsLevel"))
                    nbt.func_82580_o("LsLevel");
            } else {
                nbt.func_74768_a("LsLevel", level);
            }
        } else if (level != 0) {
            // A fresh compound is attached first, because the stack had no tag to write into.
            itemStack.func_77982_d(new NBTTagCompound());
            NBTTagCompound nbt = itemStack.func_77978_p();
            nbt.func_74768_a("LsLevel", level);
        }
    }

    /**
     * Looks up the held stack against each weapon entry. A match needs both the same item and a
     * config entry for its exact level, and the last match in map order wins.
     */
    public static Map<String, Config.EffectData> getWeaponEffects(EntityPlayer player) {
        ItemStack itemStack = player.func_70694_bm();
        AtomicReference<Map<String, Config.EffectData>> effects = new AtomicReference<>(Collections.emptyMap());
        // Guards against a config parsed from "{}" or not yet received. Callers get an empty map,
        // so their loops do nothing.
        if (config != null && config.weapons != null) {
            config.weapons.forEach((item, levelEffects) -> {
                if (itemStack != null && itemStack.func_77973_b() == item && levelEffects.containsKey(getItemStackLevel(itemStack))) {
                    effects.set(levelEffects.get(getItemStackLevel(itemStack)));
                }
            });
        }
        return effects.get();
    }

    /**
     * Finds the effects for a single stack. Weapons are checked first and armour sets second, so
     * an armour match replaces a weapon match for the same item.
     */
    public static Pair<Map<String, Config.EffectData>, Boolean> getAllEffects(ItemStack itemStack) {
        // Right side stays null when nothing matches; callers test it before unboxing.
        AtomicReference<Pair<Map<String, Config.EffectData>, Boolean>> effects = new AtomicReference<>(Pair.of(Collections.emptyMap(), null));
        config.weapons.forEach((item, levelEffects) -> {
            if (itemStack != null && itemStack.func_77973_b() == item && levelEffects.containsKey(getItemStackLevel(itemStack))) {
                effects.set(Pair.of(levelEffects.get(getItemStackLevel(itemStack)), false));
            }
        });
        // Any set that contains the item counts here, without the full-set check that
        // getArmorEffects makes.
        config.armors.forEach((items, levelEffects) -> {
            if (itemStack != null && items.contains(itemStack.func_77973_b()) && levelEffects.containsKey(getItemStackLevel(itemStack))) {
                effects.set(Pair.of(levelEffects.get(getItemStackLevel(itemStack)), true));
            }
        });
        return effects.get();
    }

    /**
     * An armour entry applies only when every worn piece is in its item set and all slots share
     * one level that has a config entry.
     */
    public static Map<String, Config.EffectData> getArmorEffects(EntityPlayer player) {
        AtomicReference<Map<String, Config.EffectData>> effects = new AtomicReference<>(Collections.emptyMap());
        config.armors.forEach((items, levelEffects) -> {
            // Empty slots are skipped in this check, so a partial set still passes, as does an
            // empty armour array with no pieces.
            if (Arrays.stream(player.field_71071_by.field_70460_b).filter(Objects::nonNull).map(ItemStack::func_77973_b).allMatch(items::contains)) {
                // Empty armor slots count as level -1
                List<Integer> armorLevels = Arrays.stream(player.field_71071_by.field_70460_b).map(Optional::ofNullable).map(itemStack -> itemStack.map(VelviLor::getItemStackLevel).orElse(-1)).collect(Collectors.toList());
                // Exactly one distinct level is required. For example, [2,2,2,2] selects level 2,
                // while [2,2,-1,2] matches nothing because the empty slot adds -1. Four empty
                // slots give [-1,-1,-1,-1], which matches only a config key of -1.
                if (armorLevels.stream().distinct().count() == 1L && levelEffects.containsKey(armorLevels.get(0))) {
                    effects.set(levelEffects.get(armorLevels.get(0)));
                }
            }
        });
        return effects.get();
    }

    /**
     * The base methods are no-ops or server-side behaviour, so calls made on the server do nothing
     * visible.
     */
    public static class Proxy implements IGuiHandler {

        /**
         * FML injects ClientProxy on the client and ServerProxy on the server. preInit registers
         * the result as the GUI handler.
         */
        @SidedProxy(serverSide = "velvilor.VelviLor$Proxy$ServerProxy", clientSide = "velvilor.VelviLor$Proxy$ClientProxy")
        public static Proxy INSTANCE;

        public void generateParticlesRed(EntityPlayer entityPlayer) {
        }

        public void generateParticlesWhite(EntityPlayer entityPlayer) {
        }

        public void generateParticlesPurple(EntityPlayer entityPlayer) {
        }

        public void generateParticlesYellow(EntityPlayer entityPlayer) {
        }

        /**
         * GUI id 0 at a level station opens its container on the server. Any other id or tile
         * yields null, and no GUI opens.
         */
        @Override
        public Object getServerGuiElement(final int id, final EntityPlayer player, final World world, final int x, final int y, final int z) {
            TileEntity tile = world.func_147438_o(x, y, z);
            if (id == 0 && (tile instanceof TileLevelStation))
                return new ContainerLevelStation(player.field_71071_by, (TileLevelStation)tile);
            return null;
        }

        /**
         * The dedicated server never builds a client GUI. ClientProxy overrides this method.
         */
        @Override
        public Object getClientGuiElement(final int id, final EntityPlayer player, final World world, final int x, final int y, final int z) {
            return null;
        }

        /**
         * The base version returns the result of the player's func_70685_l check against the
         * entity.
         */
        public boolean isLongDistance(EntityPlayer player, Entity entity) {
            return player.func_70685_l(entity);
        }

        /**
         * Creates GUIs and spawns particles into the client's effect renderer.
         */
        public static class ClientProxy extends Proxy {
            @Override
            public Object getClientGuiElement(final int id, final EntityPlayer player, final World world, final int x, final int y, final int z) {
                TileEntity tile = world.func_147438_o(x, y, z);
                if (id == 0 && tile instanceof TileLevelStation)
                    return new GuiLevelStation(new ContainerLevelStation(player.field_71071_by, (TileLevelStation)tile));
                return null;
            }

            @Override
            public void generateParticlesRed(EntityPlayer theEntity) {
                // Each motion component has a Gaussian spread with standard deviation 0.6. The
                // white variant uses 1.02.
                double motionX = theEntity.field_70170_p.field_73012_v.nextGaussian() * 0.6;
                double motionY = theEntity.field_70170_p.field_73012_v.nextGaussian() * 0.6;
                double motionZ = theEntity.field_70170_p.field_73012_v.nextGaussian() * 0.6;
                // The spawn point uses the same box around the player as the flame particles in
                // onClientTick.
                ParticlesRed particle = new ParticlesRed(theEntity.field_70170_p, theEntity.field_70165_t + (theEntity.field_70170_p.field_73012_v.nextDouble() - 0.5D) * (theEntity.field_70130_N + 1.5D), theEntity.field_70163_u + theEntity.field_70170_p.field_73012_v.nextDouble() * (theEntity.field_70131_O + 0.5D) - theEntity.field_70129_M, theEntity.field_70161_v + (theEntity.field_70170_p.field_73012_v.nextDouble() - 0.5D) * (theEntity.field_70130_N + 1.5D), motionX, motionY, motionZ);
                Minecraft.func_71410_x().field_71452_i.func_78873_a(particle);
            }

            @Override
            public void generateParticlesWhite(EntityPlayer theEntity) {
                double motionX = theEntity.field_70170_p.field_73012_v.nextGaussian() * 1.02D;
                double motionY = theEntity.field_70170_p.field_73012_v.nextGaussian() * 1.02D;
                double motionZ = theEntity.field_70170_p.field_73012_v.nextGaussian() * 1.02D;
                ParticlesWhite particle = new ParticlesWhite(theEntity.field_70170_p, theEntity.field_70165_t + (theEntity.field_70170_p.field_73012_v.nextDouble() - 0.5D) * (theEntity.field_70130_N + 1.5D), theEntity.field_70163_u + theEntity.field_70170_p.field_73012_v.nextDouble() * (theEntity.field_70131_O + 0.5D) - theEntity.field_70129_M, theEntity.field_70161_v + (theEntity.field_70170_p.field_73012_v.nextDouble() - 0.5D) * (theEntity.field_70130_N + 1.5D), motionX, motionY, motionZ);
                Minecraft.func_71410_x().field_71452_i.func_78873_a(particle);
            }

            @Override
            public void generateParticlesPurple(EntityPlayer theEntity) {
                double motionX = theEntity.field_70170_p.field_73012_v.nextGaussian() * 0.6;
                double motionY = theEntity.field_70170_p.field_73012_v.nextGaussian() * 0.6;
                double motionZ = theEntity.field_70170_p.field_73012_v.nextGaussian() * 0.6;
                ParticlesPurple particle = new ParticlesPurple(theEntity.field_70170_p, theEntity.field_70165_t + (theEntity.field_70170_p.field_73012_v.nextDouble() - 0.5D) * (theEntity.field_70130_N + 1.5D), theEntity.field_70163_u + theEntity.field_70170_p.field_73012_v.nextDouble() * (theEntity.field_70131_O + 0.5D) - theEntity.field_70129_M, theEntity.field_70161_v + (theEntity.field_70170_p.field_73012_v.nextDouble() - 0.5D) * (theEntity.field_70130_N + 1.5D), motionX, motionY, motionZ);
                Minecraft.func_71410_x().field_71452_i.func_78873_a(particle);
            }

            @Override
            public void generateParticlesYellow(EntityPlayer theEntity) {
                double motionX = theEntity.field_70170_p.field_73012_v.nextGaussian() * 0.6D;
                double motionY = theEntity.field_70170_p.field_73012_v.nextGaussian() * 0.6D;
                double motionZ = theEntity.field_70170_p.field_73012_v.nextGaussian() * 0.6D;
                ParticlesYellow particle = new ParticlesYellow(theEntity.field_70170_p, theEntity.field_70165_t + (theEntity.field_70170_p.field_73012_v.nextDouble() - 0.5D) * (theEntity.field_70130_N + 1.5D), theEntity.field_70163_u + theEntity.field_70170_p.field_73012_v.nextDouble() * (theEntity.field_70131_O + 0.5D) - theEntity.field_70129_M, theEntity.field_70161_v + (theEntity.field_70170_p.field_73012_v.nextDouble() - 0.5D) * (theEntity.field_70130_N + 1.5D), motionX, motionY, motionZ);
                Minecraft.func_71410_x().field_71452_i.func_78873_a(particle);
            }

            @Override
            public boolean isLongDistance(EntityPlayer player, Entity entity) {
                // Other players on the client are not EntityPlayerMP, so for them the result comes
                // from a flag on the client instance's field_71442_b.
                return entity instanceof EntityPlayerMP ? super.isLongDistance(player, entity) : Minecraft.func_71410_x().field_71442_b.func_78749_i();
            }
        }


        /**
         * Adds nothing. The server keeps the base no-op behaviour.
         */
        public static class ServerProxy extends Proxy {
        }
    }

    /**
     * Gson fills key and value by reflection when reading the list form of the armour map.
     */
    private static class Entry<K, V> {
        public K key;

        public V value;

        /**
         * A no-argument constructor lets Gson create instances without needing an allocator
         * fallback.
         */
        private Entry() {
        }
    }

    /**
     * FML injects the mod instance here. preInit passes it to the GUI handler and both event
     * buses.
     */
    @Mod.Instance
    public static VelviLor INSTANCE = null;
    /**
     * The value is null until readConfig runs. getAllEffects and getArmorEffects use it without a
     * null check, so they need a parsed config.
     */
    static Config config;
    /**
     * Set in preInit and read only by loadConfigFile.
     */
    private File suggestedConfigurationFile;
    /**
     * The raw JSON text kept on the server and sent unchanged to each joining player.
     */
    String jsonString;
}
