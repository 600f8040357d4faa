/*
 * Builds a ring of 360 small entities around (pX, pY), one per whole degree, and gives each one a
 * static Box2D box body in the world passed as physics. Each position comes from a unit direction
 * for its angle, scaled by radius through NumberUtils. Each body is then placed, sized and turned
 * from values the entity itself reports, at 32 pixels per meter.
 */
package com.nordedex.gamehdnew.xd.physics;

import com.app.core.util.NumberUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.c.a_2;
import org.andengine.c.d.c;
import org.andengine.d.a.a.d;
import org.andengine.opengl.d.e;

public final class PhysicsRing extends a_2
{
    private c[] ringSegments;

    public PhysicsRing(final float pX, final float pY, final float radius, final d physics, final e engine) 
    {
    	this.ringSegments=new c[360];
    	for (int i =0; i<360; i++)
        {
            Vector2 pointer=new Vector2();
            pointer.x=(float)Math.cos(Math.toRadians(i));
            // y is negated, so i = 0 gives direction (1, 0) and i = 90 gives about (0, -1).
            pointer.y=-(float)Math.sin(Math.toRadians(i));
            
            ringSegments[i]=new org.andengine.c.b.d(NumberUtils.pointAlongLine(pX, pY, pX+pointer.x, pY+pointer.y, radius).x,NumberUtils.pointAlongLine(pX, pY, pX+pointer.x, pY+pointer.y, radius).y, 1, 2, engine);

            FixtureDef objectFixtureDef = org.andengine.d.a.a.c.a();
            org.andengine.c.d.a segment = ringSegments[i];
            BodyDef.BodyType bodyType = BodyDef.BodyType.StaticBody;
            float[] sceneCenter = segment.A();
            float centerX = sceneCenter[0];
            float centerY = sceneCenter[1];
            float width = segment.b_();
            float height = segment.c_();
            float rotation = segment.q();
            // static box body for the segment, 32 pixels per meter
            BodyDef boxBodyDef = new BodyDef();
            boxBodyDef.type = bodyType;
            boxBodyDef.position.x = centerX / 32.0F;
            boxBodyDef.position.y = centerY / 32.0F;
            Body boxBody = physics.a(boxBodyDef);
            PolygonShape boxShape = new PolygonShape();
            // setAsBox takes half extents, so a width of 64 becomes 1 meter here.
            boxShape.setAsBox(0.5F * width / 32.0F, 0.5F * height / 32.0F);
            objectFixtureDef.shape = boxShape;
            boxBody.createFixture(objectFixtureDef);
            // Disposing right after createFixture is allowed because the fixture keeps its own
            // copy of the shape.
            boxShape.dispose();
            // Keeps the body's world center and replaces only its angle, which is derived from the
            // segment's q().
            boxBody.setTransform(boxBody.getWorldCenter(), org.andengine.e.g.a.b(rotation));
            this.a(ringSegments[i]);
        }
    }
    
    @Override
    public final void a_(boolean visible) {
    	super.a_(visible);
    	
    }
    
    
}
