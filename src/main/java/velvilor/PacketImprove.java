package velvilor;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

/**
 * Asks the server to improve the item in the level station at x, y, z.
 */
public class PacketImprove implements IMessage{
	int x;
	int y;
	int z;

	/**
	 * The network layer needs this no-arg constructor: it builds an empty message and then fills
	 * it through fromBytes.
	 */
	public PacketImprove(){
		return;
	}

	public PacketImprove(int x, int y, int z){
		this.x=x;
		this.y=y;
		this.z=z;
		return;
	}

	@Override
	public void toBytes(ByteBuf byteBuf){
		// Three 4-byte ints, 12 bytes in all; fromBytes must read them back in this order.
		byteBuf.writeInt(x);
		byteBuf.writeInt(y);
		byteBuf.writeInt(z);
		return;
	}

	@Override
	public void fromBytes(ByteBuf byteBuf){
		// Read in the order toBytes wrote them.
		x=byteBuf.readInt();
		y=byteBuf.readInt();
		z=byteBuf.readInt();
		return;
	}
}
