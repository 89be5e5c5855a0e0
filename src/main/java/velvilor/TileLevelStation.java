/*
 * Runs a four-slot station that raises an item's level: slot 0 holds a gem, slot 1 the item, slot
 * 2 an optional stabilizer and slot 3 the result. improve() starts a run, and each later
 * func_145845_h call adds one to progress until TARGET. At that point one of each input is
 * consumed and a chance roll based on VelviLor.config raises, lowers or destroys the item. Slots
 * and progress are saved to NBT, and static helpers answer config questions about items.
 */
package velvilor;

import java.util.Collection;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileLevelStation extends TileEntity implements ISidedInventory{
	public static final int TARGET=80;
	/**
	 * Set by improve() and cleared on the next update; after that, a progress above zero keeps the
	 * run going.
	 */
	private boolean startImprove;

	private ItemStack[] itemStacks=new ItemStack[4];
	public int progress;

	private Config.ImproveData getImproveData(){
		// Looks up improves by the gem's lower-case type name, then by the level the item would
		// reach, so a level-2 item uses entry 3. The result is null if a slot is empty, improves
		// is null or a key is absent.
		if(itemStacks[0]!=null&&itemStacks[1]!=null){
			return Optional.ofNullable(VelviLor.config.improves)
					.map(improves->improves.get(ItemGem.EnumType.byOrdinal(itemStacks[0].func_77960_j()).name().toLowerCase(Locale.ROOT)))
					.map(improvesData->improvesData.get(VelviLor.getItemStackLevel(itemStacks[1])+1))
					.orElse(null);
		}
		return null;
	}
	/**
	 * success chance in percent, raised by the stabilizer and capped at 100, or 0 without improve data
	 */
	private int getChance(Config.ImproveData data, ItemStack stabilizer, int level){
		if(data==null)
			return 0;
		if(stabilizer==null)
			return Math.min(100,data.chance);
		// The bonus comes from config.stabilizers, keyed by the stabilizer's lower-case type name;
		// a chance of 85 plus a bonus of 30 gives min(100, 115) = 100.
		return Math.min(100,data.chance+VelviLor.config.stabilizers.get(ItemStabilizer.EnumType.byOrdinal(stabilizer.func_77960_j()).name().toLowerCase(Locale.ROOT)));
	}

	public int getChance(){
		return getChance(getImproveData(),itemStacks[2],VelviLor.getItemStackLevel(itemStacks[1]));
	}

	public void improve(){
		startImprove=true;
		return;
	}

	@Override
	public void func_145845_h(){
		// Nothing happens while the world's field_72995_K flag is set, so progress only advances
		// where it is false.
		if(this.field_145850_b.field_72995_K)
			return;
		boolean improving=progress>0;
		if(startImprove){
			improving=true;
			startImprove=false;
		}
		// A run needs a gem, an item and an empty output slot. If any of these is missing, or no
		// improve data exists, progress drops to 0 and the run is cancelled.
		if(improving&&itemStacks[0]!=null&&itemStacks[1]!=null&&itemStacks[3]==null){
			Config.ImproveData data = this.getImproveData();
			if(data!=null){
				progress++;
				if(progress==TARGET){
					func_70298_a(0,1);
					ItemStack itemStack = func_70298_a(1,1);
					int level=VelviLor.getItemStackLevel(itemStack);
					ItemStack stabilizer = func_70298_a(2,1);
					if(VelviLor.isChance(getChance(data,stabilizer,level))){
						level++;
						// The item takes its new level first, so the skip needs the level after it.
						VelviLor.setItemStackLevel(itemStack,level);
						// getItemMaxLevel returns the new level plus one only when config defines
						// that level, otherwise -1. The skip roll therefore happens only if a
						// further level exists: a new level 3 with a level-4 entry can jump to 4.
						if(level<getItemMaxLevel(itemStack))
							if(VelviLor.isChance(data.chanceSkipLevel))
								level++;
					}else{
						if(data.decreaseLevelOnFail)
							level--;
						// Breaking overrides the decrement by setting -1. A decrement from level 0
						// also reaches -1, and either way the item is removed below.
						if(data.breakOnFail)
							level=-1;
					}
					if(level==-1)
						itemStack=null;
					else
						VelviLor.setItemStackLevel(itemStack,level);
					// The result, or null for a destroyed item, goes into slot 3, and while it
					// sits there no new run can start.
					func_70299_a(3,itemStack);
					progress=0;
				}
			}else
				progress=0;
		}else
			progress=0;
	}

	public int getChanceSkipLevel(){
		Config.ImproveData data = this.getImproveData();
		if(data!=null)
			return data.chanceSkipLevel;
		return 0;
	}

	@Override
	public int[] func_94128_d(int side){
		// The bottom side exposes slot 1, the top exposes the gem and stabilizer slots 0 and 2,
		// and every other side exposes output slot 3.
		return side==ForgeDirection.DOWN.ordinal()?new int[]{1}:(side==ForgeDirection.UP.ordinal()?new int[]{0,2}:new int[]{3});
	}

	@Override
	public boolean func_102007_a(int slot, ItemStack itemStack, int side){
		return func_94041_b(slot, itemStack);
	}

	@Override
	public boolean func_102008_b(int slot, ItemStack itemStack, int side){
		return slot==3;
	}

	@Override
	public int func_70302_i_(){
		return itemStacks.length;
	}

	@Override
	public ItemStack func_70301_a(int slot){
		return itemStacks[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int count){
		// A stack no larger than count leaves the slot entirely. Otherwise it is split, so 5 gems
		// with count 1 return 1 and leave 4.
		if(itemStacks[slot]!=null){
			if(itemStacks[slot].field_77994_a<=count){
				ItemStack itemStack=itemStacks[slot];
				itemStacks[slot]=null;
				return itemStack;
			}else{
				ItemStack itemStack=itemStacks[slot].func_77979_a(count);
				if(itemStacks[slot].field_77994_a==0)
					itemStacks[slot]=null;
				return itemStack;
			}
		}else
			return null;
	}

	@Override
	public ItemStack func_70304_b(int slot){
		if(itemStacks[slot]!=null){
			ItemStack itemStack=itemStacks[slot];
			itemStacks[slot]=null;
			return itemStack;
		}else
			return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack itemStack){
		itemStacks[slot]=itemStack;
		if(itemStack!=null&&itemStack.field_77994_a>func_70297_j_())
			itemStack.field_77994_a=func_70297_j_();
	}

	@Override
	public String func_145825_b(){
		return "container.levelStation";
	}

	@Override
	public boolean func_145818_k_(){
		return false;
	}

	@Override
	public int func_70297_j_(){
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player){
		// Compares the squared distance to the block centre with 64, so players within 8 blocks
		// qualify.
		return player.func_70092_e(this.field_145851_c+0.5D, this.field_145848_d+0.5D, this.field_145849_e+0.5D)<=64.0D;
	}

	@Override
	public void func_70295_k_(){}

	@Override
	public void func_70305_f(){}

	@Override
	public boolean func_94041_b(int slot, ItemStack itemStack){
		switch(slot){
		case 0:
			return itemStack!=null&&itemStack.func_77973_b()==VelviLor.gem;
		case 1:
			// The item must appear as a weapon key or in any armor key set, and must not already
			// be at its last configured level.
			return itemStack!=null&&Stream.concat(VelviLor.config.weapons.keySet().stream(),VelviLor.config.armors.keySet().stream().flatMap(Collection::stream)).anyMatch(Predicate.isEqual(itemStack.func_77973_b()))&&!isThisItemMaxedOut(itemStack);
		case 2:
			return itemStack!=null&&itemStack.func_77973_b()==VelviLor.stabilizer;
		default:
			return false;
		}
	}

	/**
	 * Level 0 never counts as maxed out. Any other level counts as maxed unless some weapon or
	 * armor entry for this item defines the next level, so an item missing from config counts as
	 * maxed.
	 */
	public static boolean isThisItemMaxedOut(ItemStack itemStack){
		if(VelviLor.getItemStackLevel(itemStack)==0)
			return false;
		AtomicBoolean maxedOut = new AtomicBoolean(true);
		VelviLor.config.weapons.forEach((item,levelEffects)->{
			if(itemStack!=null&&itemStack.func_77973_b()==item)
				if(levelEffects.containsKey(VelviLor.getItemStackLevel(itemStack)+1))
					maxedOut.set(false);
		});
		VelviLor.config.armors.forEach((items,levelEffects)->{
			if(itemStack!=null&&items.contains(itemStack.func_77973_b()))
				if(levelEffects.containsKey(VelviLor.getItemStackLevel(itemStack)+1))
					maxedOut.set(false);
		});
		return maxedOut.get();
	}

	public static boolean isItemWeapon(ItemStack stack){
		if(stack==null)
			return false;
		AtomicBoolean isWeapon=new AtomicBoolean(false);
		VelviLor.config.weapons.forEach((item,levelEffects)->{
			if(stack.func_77973_b()==item)
				isWeapon.set(true);
		});
		return isWeapon.get();
	}

	/**
	 * Returns the current level plus one when config defines that level for this item, and -1
	 * otherwise or at level 0.
	 */
	public static int getItemMaxLevel(ItemStack itemStack){
		if(VelviLor.getItemStackLevel(itemStack)==0)
			return -1;
		AtomicInteger lastMaxLevel = new AtomicInteger(-1);
		VelviLor.config.weapons.forEach((item,levelEffects)->{
			if(itemStack!=null&&itemStack.func_77973_b()==item)
				if(levelEffects.containsKey(VelviLor.getItemStackLevel(itemStack)+1))
					lastMaxLevel.set(VelviLor.getItemStackLevel(itemStack)+1);
		});
		VelviLor.config.armors.forEach((items,levelEffects)->{
			if(itemStack!=null&&items.contains(itemStack.func_77973_b()))
				if(levelEffects.containsKey(VelviLor.getItemStackLevel(itemStack)+1))
					lastMaxLevel.set(VelviLor.getItemStackLevel(itemStack)+1);
		});
		return lastMaxLevel.get();
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt){
		super.func_145841_b(nbt);
		NBTTagList itemStacks=new NBTTagList();
		for(int i=0;i<this.itemStacks.length;i++){
			if(this.itemStacks[i]!=null){
				NBTTagCompound info=new NBTTagCompound();
				info.func_74774_a("Slot",(byte)i);
				this.itemStacks[i].func_77955_b(info);
				itemStacks.func_74742_a(info);
			}
		}
		nbt.func_74782_a("Items",itemStacks);
		nbt.func_74768_a("Progress",progress);
		return;
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt){
		super.func_145839_a(nbt);
		NBTTagList itemStacks=nbt.func_150295_c("Items",10);
		// A fresh array empties any slot missing from the saved list, and saved slot indices
		// outside 0 to 3 are skipped.
		this.itemStacks=new ItemStack[func_70302_i_()];
		for(int i=0;i<itemStacks.func_74745_c();i++){
			NBTTagCompound info=itemStacks.func_150305_b(i);
			int slot=info.func_74771_c("Slot");
			if(slot>=0&&slot<this.itemStacks.length)
				this.itemStacks[slot]=ItemStack.func_77949_a(info);
		}
		progress=nbt.func_74762_e("Progress");
		return;
	}
}
