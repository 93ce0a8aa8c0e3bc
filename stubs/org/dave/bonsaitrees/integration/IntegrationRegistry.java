// Stand-in for Bonsai Trees, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package org.dave.bonsaitrees.integration;

import java.util.ArrayList;
import java.util.List;
import org.dave.bonsaitrees.api.IBonsaiIntegration;

public class IntegrationRegistry {
	private static final List<IBonsaiIntegration> INTEGRATIONS = new ArrayList<>();

	public static List<IBonsaiIntegration> getIntegrations() {
		return INTEGRATIONS;
	}
}
