package unnamed;

/**
 * The settings that a list screen hands to its adapter; the adapters pass it on unread.
 */
public class AdapterConfig {
}
