package xy177.fruitsdelightlegacy.common;

/**
 * Nothing differs by side yet; ClientProxy extends this.
 */
public class CommonProxy {
}
