// Stand-in of the host API: AbstractValidator.
package kd.bos.entity.validate;

public class AbstractValidator {
}
