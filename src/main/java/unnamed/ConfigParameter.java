package unnamed;

import java.util.HashMap;

/**
 * The parameters of one module, by name; ConfigParameterDao keeps each module's map as JSON.
 */
public class ConfigParameter extends HashMap<String, String> {
}
