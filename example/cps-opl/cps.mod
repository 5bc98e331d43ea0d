// Declarations of the project scheduling model (the model-language stand-in reads declarations only). Each
// tuple set reads or writes the table app.<name>; dates are whole time units after the date support's reference.
tuple TTask { key string id; string module; float fixedDuration; }
{TTask} Task = ...;
tuple TAvailability { string calendar; int startDate; int endDate; float availableCapacity; }
{TAvailability} ResourceAvailabilityOnHorizon = ...;
tuple TRequest { string pool; string skill; string task; float quantity; }
{TRequest} PoolResourceRequest = ...;
tuple TSchedule { key string task; int startDate; int endDate; }
{TSchedule} OptimizedScheduledTask;
tuple TAssignment { key string task; key string pool; key int sequenceIndex; int individualIndex; string skill; }
{TAssignment} OptimizedResourceAssignment;
