/*
 * Type node with a keyword, sender and receiver expressions, and a datatype.
 */
package obdelin.obdeLin;

public interface Message extends Type {

	String getKeyword();

	void setKeyword(String value);

	Expression getSender();

	void setSender(Expression value);

	Expression getReceiver();

	void setReceiver(Expression value);

	Datatype getType();

	void setType(Datatype value);
}
