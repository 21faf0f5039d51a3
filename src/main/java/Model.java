/**
 * Package-private and without members, so only classes in its own package can name it.
 */
class Model {
}
