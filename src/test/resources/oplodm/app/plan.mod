// Declarations of a small scheduling model: tasks in, a schedule out.
tuple Task { key string id; string name; int duration; int due; int limit; }
{Task} tasks = ...;
int horizon = ...;
tuple Settings { int slack; }
Settings settings = ...;
tuple Schedule { key string taskName; int start; int end; }
{Schedule} schedules;
