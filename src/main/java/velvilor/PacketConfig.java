/*
 * Carries one JSON string as a network message: toBytes writes the UTF-8 byte length as an int and
 * then the bytes, and fromBytes reads them back in that same order.
 */
package velvilor;

import com.google.common.base.Charsets;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

public class PacketConfig implements IMessage{
	String jsonString;

	public PacketConfig(){
		return;
	}

	public PacketConfig(String jsonString){
		this.jsonString=jsonString;
		return;
	}

	@Override
	public void toBytes(ByteBuf byteBuf){
		byteBuf.writeInt(jsonString.getBytes(Charsets.UTF_8).length);
		byteBuf.writeBytes(jsonString.getBytes(Charsets.UTF_8));
		return;
	}

	@Override
	public void fromBytes(ByteBuf byteBuf){
		jsonString=new String(byteBuf.readBytes(byteBuf.readInt()).array(), Charsets.UTF_8);
		return;
	}
}
