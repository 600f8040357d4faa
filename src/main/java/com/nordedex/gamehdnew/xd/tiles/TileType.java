/*
 * A closed set of six tile types made by the private constructor. Each has an index from 0 to 5
 * matching its name, and a count: 2 for types 0 to 2 and 1 for types 3 to 5.
 */
package com.nordedex.gamehdnew.xd.tiles;

public final class TileType {
	public static final TileType TYPE_0=new TileType(0,2);
	public static final TileType TYPE_1=new TileType(1,2);
	public static final TileType TYPE_2=new TileType(2,2);
	public static final TileType TYPE_3=new TileType(3,1);
	public static final TileType TYPE_4=new TileType(4,1);
	public static final TileType TYPE_5=new TileType(5,1);
	
	private TileType(int i, int c)
	{
		this.count=c;
		this.index=i;
	}
	
	private int count;
	private int index;
	
	
	public int getIndex()
	{
		return this.index;
	}
	
	public int getCount()
	{
		return this.count;
	}
}
