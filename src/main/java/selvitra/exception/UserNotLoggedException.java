package selvitra.exception;

/**
 * Excecao lancada quando usuario nao possui
 * um login valido.
 *
 */
public class UserNotLoggedException extends Exception {

	/**
	 * Exception is Serializable, so the version id is fixed to keep serialized forms compatible.
	 */
	private static final long serialVersionUID = 1L;

}
