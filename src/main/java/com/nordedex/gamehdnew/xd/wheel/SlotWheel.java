/*
 * A Wheel whose items are RoundScene slots that hold saved rounds. placeItem puts a record in the
 * free slot nearest the middle. removeRecord empties slots by name and shifts rounds one step to
 * close the gap. clearSlots resets every slot.
 */
package com.nordedex.gamehdnew.xd.wheel;

import com.nordedex.gamehdnew.xd.model.SavedRecord;
import com.nordedex.gamehdnew.xd.scene.RoundScene;
import java.util.Vector;
import org.andengine.opengl.d.e;

public final class SlotWheel extends Wheel {
	private Vector slots;
	public SlotWheel(e game) {
		super(game);
		slots=new Vector();
	}

	/**
	 * Name matches use equals, and every matching slot is handled, not only the first.
	 */
	public final void removeRecord(SavedRecord userProfile) {

		for(int i=0;i<this.slots.size();i++)
		{
			if(	((RoundScene)this.slots.get(i)).getRound()!=null&&
				((RoundScene)this.slots.get(i)).getRound().getName().equals(userProfile.getName()))
			{
				((RoundScene)this.slots.get(i)).reset();
				((RoundScene)this.slots.get(i)).a_(false);
				// In the upper half, each later occupied slot moves one step back: with 5 slots,
				// removing index 3 moves index 4 into 3.
				if(i>=this.slots.size()/2)
				{	int i_= i+1;
					while(i_<this.slots.size())
					{
						if(((RoundScene)this.slots.get(i_)).getRound()!=null)
						{
							((RoundScene)this.slots.get(i_)).a_(false);
							((RoundScene)this.slots.get(i_-1)).startRound(((RoundScene)this.slots.get(i_)).getRound());
							((RoundScene)this.slots.get(i_)).reset();
						}
						i_++;
					}
				}
				// The null check skips this shift when the branch above has already refilled the
				// middle slot; otherwise each earlier round moves one step forward.
				if(i<=this.slots.size()/2&&((RoundScene)this.slots.get(i)).getRound()==null)
				{
					int i_= i-1;
					while(i_>=0)
					{
						if(((RoundScene)this.slots.get(i_)).getRound()!=null)
						{
							((RoundScene)this.slots.get(i_)).a_(false);
							((RoundScene)this.slots.get(i_+1)).startRound(((RoundScene)this.slots.get(i_)).getRound());
							((RoundScene)this.slots.get(i_)).reset();
						}
						i_--;
					}
				}
			}
		}
		
	}
	public final void placeItem(SavedRecord round, boolean animate) {
		// The search order for 5 slots is 2, 3, 1, 4, 0; if every checked slot holds a round, the
		// record is not placed.
		int i= this.slots.size()/2;
		int j=0;
		// search outward from the middle slot: +1, -1, +2, -2, ...
		while(i<this.slots.size()&&i>=0)
		{
			if(((RoundScene)this.slots.get(i)).getRound()==null)
			{
				synchronized((RoundScene)this.slots.get(i))
				{
					((RoundScene)this.slots.get(i)).a_(true);
					((RoundScene)this.slots.get(i)).startRound(round);
					if(animate)
						((RoundScene)this.slots.get(i)).a(1);
				}
				break;
			}
				
			else
			{
				if(j==0)
				{
					j=1;	
				}
				else if(j>0)
					{j=-j;}
				else if(j<0)
				{ j=-j; j++;}
				
				i=this.slots.size()/2+j;
			}
		}

		// Afterwards, every slot without a round gets a_(false).
		for(int i_=0; i_<this.slots.size();i_++)
		{
			
			if(((RoundScene)this.slots.get(i_)).getRound()==null)
			{
				((RoundScene)this.slots.get(i_)).a_(false);
			}
		}
	}
	
	@Override
	public final void addItem(Object item) {
		super.addItem(item);
		// Kept in the same order as Wheel's items.
		this.slots.add(item);

		
	}
	public final Vector<RoundScene> getSlots() {
		return this.slots;
	}
	
	public final void clearSlots() {
		for(int i_=0; i_<this.slots.size();i_++)
		{
			((RoundScene)this.slots.get(i_)).reset();
			((RoundScene)this.slots.get(i_)).a_(false);
		}
	}
}
