/*
 * Client-side proxy that adds nothing to what it inherits from CommonProxy.
 */
package xy177.fruitsdelightlegacy.client;

import xy177.fruitsdelightlegacy.common.CommonProxy;

public final class ClientProxy extends CommonProxy {
}
