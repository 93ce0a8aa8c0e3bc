// Stand-in for Cherry On, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package suike.suikecherry.data;

public class AxisPosition {
	public final double x, y, z;

	public AxisPosition(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
