/*
 * A kind of AsfModel that adds no members of its own.
 */
package com.ibm.optx.shared.solution.config;

public interface DomainModel extends AsfModel
{
}
